/*
 * Provides shared Android helpers for the app: click throttling, unit conversion, input
 * validation, styled snackbars, image file creation, rotation and compression, copying content
 * URIs into temp files, reformatting date strings between fixed server and display patterns, and
 * dialogs built from view bindings. The only shared state is mLastClickTime, which every throttled
 * action reads and writes, and mContext, which must be set through invoke before anything reads
 * it. compressImage runs a bounds-only decode, then calculateInSampleSize, then a sampled decode,
 * a scale-and-rotate pass and getFilename, in that order. getRealPathFromUri chains getFileName,
 * splitFileName, rename and copy. Most dialogs dismiss themselves before running the caller's
 * callback.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.garvanix.base.utils.ktx.addDecimalLimiter
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.CardPopupBinding
import com.garvanix.databinding.CardVerificationDialogBinding
import com.garvanix.databinding.CardVerifyDialogBinding
import com.garvanix.databinding.ConfirmpopupBinding
import com.garvanix.databinding.DialogCameraBinding
import com.garvanix.databinding.DialogStripePaymentBinding
import com.garvanix.databinding.DialogUserReportBinding
import com.garvanix.databinding.VerifiedBinding
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

object MyUtils {

    /**
     * Elapsed-realtime milliseconds of the last click that disableDoubleClick accepted. The field
     * is shared, so an accepted tap in one place blocks every other throttled action for the next
     * 2 seconds.
     */
    var mLastClickTime: Long = 0
    const val PER_READ_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE
    const val PER_WRITE_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
    /**
     * PER_CAMERA is the permission that isCameraGranted checks.
     */
    const val PER_CAMERA = Manifest.permission.CAMERA

    /**
     * Lets callers write MyUtils(context) to store the context. A null argument throws at the !!,
     * and reading mContext before this has run throws UninitializedPropertyAccessException.
     */
    operator fun invoke(applicationContext: Context?) {

        mContext = applicationContext!!
    }

    /**
     * Inside createImageFile, that method's parameter of the same name shadows this property.
     */
    lateinit var mContext: Context

    /**
     * Wraps a plain string as a text/plain request body. The media type literal is well formed, so
     * toMediaTypeOrNull yields a real type here.
     */
    fun createRequestBodyFromText(mText: String): RequestBody? {
        return RequestBody.create(
            "text/plain".toMediaTypeOrNull(), mText
        )
    }

    fun shareSheet(
        context: Context,
        text: String?,
    ) {
        // Throttled by disableDoubleClick, so a second share within 2 seconds of any accepted
        // click does nothing. A null text is concatenated as the four characters "null" ahead of
        // the fixed trailer, and with no chooser the platform may throw ActivityNotFoundException
        // when no app handles ACTION_SEND.
        if (disableDoubleClick()) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_TEXT,
                text + "\n\n To read full news download Arrowhead Id App from Play store")
            intent.type = "text/plain"
            context.startActivity(intent)
        }
    }

    /**
     * Accepts a click when at least 2000 ms have passed since the last accepted one. A rejected
     * call does not move the timestamp, so the window counts from the last acceptance. Example:
     * accepted at 10000, a call at 11500 is rejected, and a call at 12000 is accepted because 2000
     * is not below 2000.
     */
    fun disableDoubleClick(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return false
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }


    /**
     * The lookaheads require at least one digit, one lowercase letter, one uppercase letter, one
     * of the listed special characters, and no whitespace anywhere; then at least length
     * characters follow. Anchoring with ^ and $ makes find act as a full match. Example with
     * length 8: "Abcdef1!" passes, while "abcdef1!" fails for lack of an uppercase letter.
     */
    fun isValidPassword(target: String?, length: Int): Boolean {
        return if (target == null) false else {
            "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#\$%^&+=!])(?=\\S+\$).{$length,}\$".toRegex()
                .find(
                    target
                ) != null
        }
    }

    /**
     * Null or empty input returns false. Otherwise the whole sequence must match the platform's
     * email pattern, not just a part of it.
     */
    fun isValidEmail(target: CharSequence?): Boolean {
        return (target != null && !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(
            target
        ).matches())
    }

    /**
     * Multiplies by the display density, then adds 0.5 before truncating so that non-negative
     * results round to the nearest pixel. Example: 10.3 dp at density 2.0 gives 20.6 + 0.5 = 21.1,
     * so 21 px.
     */
    fun dip2px(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * The inverse of dip2px, using the same rounding. Example: 45 px at density 3.0 gives 15.0 +
     * 0.5, so 15 dp.
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    @JvmStatic
    fun sp2px(context: Context, spValue: Float): Int {
        // scaledDensity includes the user's font-size setting, so the same sp value gives more
        // pixels when the system font is enlarged. @JvmStatic lets Java call this without
        // INSTANCE.
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }


    /**
     * Attaches to the activity's content view, so it needs an activity with its content already
     * set. A positive duration is taken as milliseconds by Snackbar. The text is always white, and
     * the bar sits at the top at full width.
     */
    fun showSnackBar(
        activity: Activity,
        message: String,
        action: String? = null,
        actionListener: View.OnClickListener? = null,
        duration: Int = 3000,
        onDismissed: Snackbar.Callback? = null,
        color: Int? = null,
        textColor: Int? = null
    ) {

        val snackBar = Snackbar.make(
            activity.findViewById(android.R.id.content)!!,
            message,
            duration
        )

        val view = snackBar.view
        snackBar.animationMode = Snackbar.ANIMATION_MODE_SLIDE  // Or ANIMATION_MODE_FADE
        //Yaha Construct kr rhe hain ek snackbar jisme cheeese ni
        //Set krna hai ki kaise appear and disappear ho!!!!

        // Customize the gravity and position of the Snackbar
        val params = view.layoutParams as FrameLayout.LayoutParams
        // The cast to FrameLayout.LayoutParams relies on the snackbar view sitting in a
        // FrameLayout parent such as the content view. The 16 margins are raw pixels, not dp.
        params.gravity =
            Gravity.TOP or Gravity.CENTER_HORIZONTAL  // Position at the top and center horizontally
        params.width = FrameLayout.LayoutParams.MATCH_PARENT

        // Adjust margins or padding as per your requirement
        params.setMargins(16, 16, 16, 16)  // Adjust margins if necessary
        view.layoutParams = params

        // Customize text appearance (font, size, color, etc.)
        val textView: TextView =
            view.findViewById(R.id.snackbar_text)!! // Access the Snackbar's TextView
        textView.gravity = Gravity.CENTER_HORIZONTAL // Center align the text horizontally
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textView.setPadding(0, 0, 0, 0)
        // Loads the font from assets on every call; Typeface.createFromAsset throws a
        // RuntimeException if the asset path is missing.
        textView.typeface = Typeface.createFromAsset(activity.assets, "raw/fonts/gill_sans.ttf")


        // Set background color
        if (color != null) {
            // A caller color gives a flat background with no rounded corners. Without one, a
            // rounded drawable with a fixed hex color is used.
            view.setBackgroundColor(color)
        }else{
            // Apply rounded corners with custom background drawable
            view.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 16f  // Set the rounded corner radius (adjust as needed)
                setColor("#BA7CA7".toColorInt())
            }
        }

        // Set text color
        snackBar.setTextColor(Color.WHITE)


        // Set maximum lines if needed
        snackBar.setTextMaxLines(5)  // Adjust max lines as per your requirement

        // Set action and callback
        if (action != null && actionListener != null) {
            // The action button appears only when both the label and the listener are non-null; if
            // either is null, no action is shown.
            snackBar.setAction(action, actionListener)

        }

        // Added alongside Snackbar's own internal callbacks, so it fires on every kind of
        // dismissal.
        if (onDismissed != null) {
            snackBar.addCallback(onDismissed)
        }
        //Means ekk toh ui show kiya bhai aur usme jo Ui tha vo sirf aur sirf ek text tha jise yaha pe
        //Tumne styling kiya

        // Show the customized Snackbar
        snackBar.show()
    }

    /**
     * Same styling as showSnackBar, but it reaches the content view through any view's rootView.
     * It sits at the bottom with no margins and no custom font, and defaults to 5000 ms.
     */
    fun showSnackBarView(
        activity: View,
        message: String,
        action: String? = null,
        actionListener: View.OnClickListener? = null,
        duration: Int = 5000,
        onDismissed: Snackbar.Callback? = null,
        color: Int? = null,
        textColor: Int? = null
    ) {

        // If the view is detached, rootView is its own top parent, which has no
        // android.R.id.content descendant, so the !! throws.
        val snackBar = Snackbar.make(
            activity.rootView.findViewById(android.R.id.content)!!,
            message,
            duration
        )

        val view = snackBar.view
        snackBar.animationMode = Snackbar.ANIMATION_MODE_SLIDE  // Or ANIMATION_MODE_FADE
        //Yaha Construct kr rhe hain ek snackbar jisme cheeese ni
        //Set krna hai ki kaise appear and disappear ho!!!!

        // Customize the gravity and position of the Snackbar
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.gravity =
            Gravity.BOTTOM  // Position at the bottom
        params.width = FrameLayout.LayoutParams.MATCH_PARENT
        view.layoutParams = params

        // Customize text appearance (font, size, color, etc.)
        val textView: TextView =
            view.findViewById(R.id.snackbar_text)!! // Access the Snackbar's TextView
        textView.gravity = Gravity.CENTER_HORIZONTAL // Center align the text horizontally
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textView.setPadding(0, 0, 0, 0)


        // Set background color
        if (color != null) {
            view.setBackgroundColor(color)
        }else{
            // Apply rounded corners with custom background drawable
            view.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 16f  // Set the rounded corner radius (adjust as needed)
                setColor("#BA7CA7".toColorInt())
            }
        }

        // Set text color
        snackBar.setTextColor(Color.WHITE)


        // Set maximum lines if needed
        snackBar.setTextMaxLines(5)  // Adjust max lines as per your requirement

        // Set action and callback
        if (action != null && actionListener != null) {
            snackBar.setAction(action, actionListener)

        }

        if (onDismissed != null) {
            snackBar.addCallback(onDismissed)
        }
        //Means ekk toh ui show kiya bhai aur usme jo Ui tha vo sirf aur sirf ek text tha jise yaha pe
        //Tumne styling kiya

        // Show the customized Snackbar
        snackBar.show()
    }

    /**
     * An alert-style bar: flat background that defaults to a fixed hex color, black text, and 1000
     * ms by default. onDismissed has no default, so callers must pass it, even as null.
     */
    fun showSnackBar2(
        activity: Activity,
        message: String,
        action: String? = null,
        actionListener: View.OnClickListener? = null,
        duration: Int = 1000,
        color: Int? = null,
        onDismissed: (() -> Unit)?
    ) {
        val snackBar = Snackbar
            .make(
                activity.findViewById(android.R.id.content)!!,
                message,
                duration
            )

        val view = snackBar.view


        snackBar.animationMode = Snackbar.ANIMATION_MODE_SLIDE
        if (color != null) {
            view.setBackgroundColor(color)
        } else {
            view.setBackgroundColor("#FF1100".toColorInt())
        }
        snackBar.setTextColor(Color.BLACK)

        if (action != null && actionListener != null) {
            snackBar.setAction(action, actionListener)
        }

        snackBar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // Runs the callback only when the bar times out; a swipe, an action click or
                // replacement by another snackbar dismisses it silently.
                if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                    onDismissed?.invoke()
                }

            }
        })
        snackBar.show()
    }

    /**
     * On API 29 and newer the folder is a "Pictures" subfolder of the public Pictures directory;
     * older versions use a folder at the external storage root. The name embeds the current
     * millisecond, so two calls in the same millisecond reuse one file. Every failure is printed
     * and swallowed, and the File is returned on every path, so a non-null result does not by
     * itself mean the bytes were written.
     */
    fun createFileFromBitMap(bitmap: Bitmap): File? {
        val name: String = "TimelyTow App-" + System.currentTimeMillis() + ".jpg"
        val rootFolder: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rootFolder = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Pictures"
            )
        } else {
            rootFolder = File(Environment.getExternalStorageDirectory(), "Timely App")
        }

        if (!rootFolder.exists()) {
            // mkdir creates only the last path segment, so this returns false if the parent folder
            // does not exist.
            rootFolder.mkdir()
        }
        val file = File(rootFolder, name)
        try {
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val bos = ByteArrayOutputStream()
        // Compresses at JPEG quality 100 into memory first, then writes the whole byte array in
        // one call.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bitMapData = bos.toByteArray()
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            fos.write(bitMapData)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return file
    }


    /**
     * Reads the EXIF orientation from the file at photoPath. A null path throws a
     * NullPointerException from the !!, which the IOException catch does not handle. When the EXIF
     * read fails, orientation falls back to 0, so the bitmap comes back as passed in.
     */
    fun changeImageOrientation(photoPath: String?, bitmap: Bitmap): Bitmap {

        var ei: ExifInterface? = null
        try {
            ei = ExifInterface(photoPath!!)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val orientation = ei?.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        ) ?: 0

        var rotatedBitmap: Bitmap? = bitmap

        // Only the three pure rotations are handled. Mirrored, transposed, normal and unknown
        // orientations fall through and keep the bitmap as is. Example: ROTATE_90 on a 400x300
        // bitmap yields a 300x400 one.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap =
                rotateImage(bitmap, 90f)

            ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap =
                rotateImage(bitmap, 180f)

            ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap =
                rotateImage(bitmap, 270f)

            ExifInterface.ORIENTATION_NORMAL -> {}
            else -> {}
        }

        return rotatedBitmap!!
    }

    /**
     * postRotate rotates about the origin. createBitmap maps the source bounds through the matrix
     * and shifts the result so it starts at 0,0, and width and height swap at 90 and 270 degrees.
     * The true flag applies bilinear filtering while rotating.
     */
    fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }


    /**
     * Sets the enabled state on every descendant, depth-first, but not on vg itself, so the
     * container keeps its own state.
     */
    fun disableEnableControls(enable: Boolean, vg: ViewGroup) {
        for (i in 0 until vg.childCount) {
            val child = vg.getChildAt(i)
            child.isEnabled = enable
            if (child is ViewGroup) {
                disableEnableControls(enable, child)
            }
        }
    }


    /**
     * Reorders year-month-day into month/day/year, with both formats in the device zone so the day
     * never shifts. Parsing stops at the end of the pattern and ignores trailing text such as a
     * time part. Because SimpleDateFormat is lenient by default, a month of 13 rolls into the next
     * year. Returns null when the start of the string cannot be parsed.
     */
    fun dateFormat(fromDate: String): String? {
        val fromFormat = SimpleDateFormat("yyyy-MM-dd")
        val toFormat = SimpleDateFormat("MM/dd/yyyy")
        var date: Date? = null
        var str: String? = null
        try {
            date = fromFormat.parse(fromDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        if (date != null) {
            str = toFormat.format(date)
        }
        Log.i("DATE", "" + str)
        return str
    }

    fun getUserTimeZone(): String {
        // Returns the device's default zone ID; simpleFormatDateInUtc turns it back into a
        // TimeZone.
        return TimeZone.getDefault().id
    }

    /**
     * Parses the string as UTC and formats it in the device's default zone on a 12-hour clock with
     * an AM/PM marker. Example: 14:30:00 UTC on a device at UTC+05:30 becomes 08:00 PM. On a parse
     * failure, resultDate stays null and Kotlin's toString on it returns the literal "null".
     */
    fun getLocalTimeFromuTC(dateTime: String?): String {
        val sourceFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        sourceFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
        val targetFormat = SimpleDateFormat("MM/dd/yyyy hh:mm aa")
        var resultDate: String? = null
        Log.e("date formateds  ", resultDate.toString())
        try {
            val sourceDateStr = sourceFormat.parse(dateTime)
            resultDate = targetFormat.format(sourceDateStr)
        } catch (e1: ParseException) {
            e1.printStackTrace()
        }
        return resultDate.toString()
    }

    /**
     * The reverse of getLocalTimeFromuTC. It reads a local 12-hour time in the device zone and
     * writes it in UTC on a 24-hour clock; for example, 08:00 PM at UTC+05:30 becomes 14:30:00.
     * The AM/PM marker must match the default locale's text. Unlike its neighbours, this method
     * does not catch ParseException, so the exception reaches the caller.
     */
    fun simpleFormatDateInUtc(dateString: String): String {
        val toFormatLocal = SimpleDateFormat("MM/dd/yyyy hh:mm a")
        toFormatLocal.timeZone = TimeZone.getTimeZone(getUserTimeZone())
        val toFormatEvent = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        toFormatEvent.timeZone = TimeZone.getTimeZone("UTC")


        val date: Date? = toFormatLocal.parse(dateString)
        val str = date?.let { toFormatEvent.format(it) } ?: ""


        return str
    }


    /**
     * Delegates to checkPermission with the camera permission, so a null context throws there.
     */
    fun isCameraGranted(context: Context?): Boolean = checkPermission(
        context,
        PER_CAMERA
    )

    /**
     * Uses the same folder choice as createFileFromBitMap, with a different folder name before API
     * 29. createTempFile inserts random digits between the prefix and ".jpg", which keeps names
     * unique. On IOException it falls back to a millisecond-stamped name created directly, so a
     * File is returned on every path.
     */
    fun createImageFile(mContext: Context): File? {

        val newSearimageprefix: String =
            "Dive App_" + System.currentTimeMillis()

        val rootFolder: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rootFolder = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ), "Pictures"
            )
        } else {
            rootFolder = File(
                Environment.getExternalStorageDirectory(), "Dive App"
            )
        }

        if (!rootFolder.exists()) {
            rootFolder.mkdir()
        }

        return try {
            File.createTempFile(
                newSearimageprefix,  /* prefix */
                ".jpg",  /* suffix */
                rootFolder /* directory */
            )
        } catch (e: IOException) {
            e.printStackTrace()
            val name = "Dive App-" + System.currentTimeMillis() + ".jpg"
            val file = File(rootFolder, name)
            try {
                file.createNewFile()
            } catch (e3: IOException) {
                e3.printStackTrace()
            }
            file
        }
    }

    /**
     * Both arguments are force-unwrapped, so either being null throws. The result is true only for
     * PERMISSION_GRANTED, never for a denied state.
     */
    fun checkPermission(context: Context?, Permission: String?): Boolean {
        return (ContextCompat.checkSelfPermission(
            context!!, Permission!!
        )
                == PackageManager.PERMISSION_GRANTED)
    }


    /**
     * The first decode reads only the bounds, so bmp is null until the second decode. The target
     * size keeps the aspect ratio inside a 1024 box. Example: 4000x3000 has ratio 1.33, so the
     * height becomes 1024/4000*3000 = 768 and the width 1024. A 3000x4000 portrait becomes
     * 768x1024, a 2000x2000 square becomes 1024x1024, and images already within 1024 keep their
     * size.
     */
    fun compressImage(filePath: String?): String {
        val options = BitmapFactory.Options()
        //   by setting this field as true, the actual bitmap pixels are not loaded in the memory.
        // Just the bounds are loaded. If Options.inJustDecodeBounds set to false, the bitmap
        // pixels are loaded in the memory.
        options.inJustDecodeBounds = true
        var bmp: Bitmap? = BitmapFactory.decodeFile(filePath, options)
        var actualHeight = options.outHeight
        var actualWidth = options.outWidth
        //      max Height and width values of the compressed image is taken as 1024
        val maxHeight = 1024.0f
        val maxWidth = 1024.0f
        val imgRatio = actualWidth / actualHeight.toFloat()
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            when {
                imgRatio < 1 -> {
                    actualWidth = (maxHeight / actualHeight * actualWidth).toInt()
                    actualHeight = maxHeight.toInt()
                }

                imgRatio > 1 -> {
                    actualHeight = (maxWidth / actualWidth * actualHeight).toInt()
                    actualWidth = maxWidth.toInt()
                }

                else -> {
                    actualHeight = maxHeight.toInt()
                    actualWidth = maxWidth.toInt()
                }
            }
        }

        //      setting inSampleSize value allows to load a scaled down version of the original
        // image
        options.inSampleSize = calculateInSampleSize(
            options, actualWidth, actualHeight
        )
        //      inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false
        //      this options allow android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true
        options.inInputShareable = true
        options.inTempStorage = ByteArray(16 * 1024)
        try { // Load the bitmap into the bitmap.
            bmp = BitmapFactory.decodeFile(filePath, options)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }
        var scaledBitmap1: Bitmap? = null
        try { // Create an empty bitmap (scaledBitmap), which has same width, height, and configuration as the
            // original bitmap (bmp). This empty bitmap gets transformed based on the compression logic.
            scaledBitmap1 = Bitmap.createBitmap(
                actualWidth, actualHeight, Bitmap.Config.ARGB_8888
            )
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }

        // Create Canvas, which allows us to draw on scaledBitmap
        val ratioX = actualWidth / options.outWidth.toFloat()
        val ratioY = actualHeight / options.outHeight.toFloat()
        val middleX = actualWidth / 2.0f
        val middleY = actualHeight / 2.0f
        // Create a transformation matrix (scaleMatrix) that will be applied to bmp.
        val scaleMatrix = Matrix()
        // The setScale() method sets the Matrix's scale values. It takes the scaling values ratioX
        // and ratioY and applies them to the matrix.The middleX and middleY arguments specify the
        // center point of the transformation.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        // Both force-unwraps throw NullPointerException if the sampled decode returned null or
        // either allocation above hit an OutOfMemoryError.
        val canvas = Canvas(scaledBitmap1!!)
        canvas.setMatrix(scaleMatrix)
        canvas.drawBitmap(
            bmp!!, middleX - bmp.width / 2, middleY - bmp.height / 2,
            Paint(Paint.FILTER_BITMAP_FLAG)
        )

        var scaledBitmap = scaledBitmap1

        try {
            val exif = ExifInterface(filePath!!)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, 0
            )
            Log.d("EXIF", "Exif: $orientation")
            val matrix = Matrix()
            // The three handled orientation codes produce 90, 180 or 270 degree rotations. Any
            // other value, including the 0 default when the tag is absent, leaves an identity
            // matrix, so the bitmap keeps its orientation.
            when (orientation) {
                6 -> {
                    matrix.postRotate(90f)
                    Log.d("EXIF", "Exif: $orientation")
                }

                3 -> {
                    matrix.postRotate(180f)
                    Log.d("EXIF", "Exif: $orientation")
                }

                8 -> {
                    matrix.postRotate(270f)
                    Log.d("EXIF", "Exif: $orientation")
                }
            }

            // Rotates the already-scaled bitmap, so a 90-degree case turns 1024x768 into 768x1024.
            scaledBitmap = Bitmap.createBitmap(
                scaledBitmap1, 0, 0, scaledBitmap1.width,
                scaledBitmap1.height, matrix, true
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val out: FileOutputStream?
        val filename = getFilename()
        // Writes JPEG quality 70 to a new millisecond-named path in the public Pictures directory.
        // The path is returned even if opening the stream failed.
        try {
            out = FileOutputStream(filename)
            //          write the compressed bitmap at the destination specified by filename.
            scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 70, out)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return filename
    }

    /**
     * Unlike the mkdir calls elsewhere, mkdirs creates every missing parent of the public Pictures
     * directory.
     */
    private fun getFilename(): String {
        val file = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath + "/" + System.currentTimeMillis() + ".jpg"
    }


    /**
     * Copies the URI's content into a temp file in the default temp directory and renames it to
     * the source's own name. Any exception, including a null uri or name hitting a !!, returns
     * null. Example: "photo.jpg" splits into "photo" and ".jpg", createTempFile adds random
     * digits, and rename restores "photo.jpg". createTempFile rejects prefixes under three
     * characters, so a source named "a.jpg" ends with null.
     */
    fun getRealPathFromUri(context: Context, uri: Uri?): File? {
        return try {
            val contentResolver = context.contentResolver
            val stream = contentResolver.openInputStream(uri!!)
            // Wrapping in File keeps only the last path segment when getFileName fell back to the
            // URI path.
            val fileName: String = File(getFileName(context, uri)!!).name
            val splitName: Array<String> = splitFileName(fileName)
            var tempFile = File.createTempFile(splitName[0], splitName[1])
            tempFile = rename(tempFile, fileName)
            // deleteOnExit removes the file only when the JVM exits normally; until then the copy
            // stays in the temp directory.
            tempFile.deleteOnExit()
            val out = FileOutputStream(tempFile)
            if (stream != null) {
                copy(stream, out)
                stream.close()
            }
            out.close()
            tempFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
            // Error while creating file
        }
    }

    /**
     * For content URIs it asks the provider for the display name. If the column is absent,
     * getColumnIndex returns -1, getString throws, and the exception is printed and swallowed. Any
     * remaining null falls back to the URI path after its last separator; for example, a path
     * ending "/media/42" gives "42". A URI with no path returns null.
     */
    private fun getFileName(context: Context, uri: Uri): String? {
        var result: String? = null
        if (uri.scheme != null && uri.scheme == "content") {
            val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(
                        cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
        }
        if (result == null) {
            result = uri.path
            val cut: Int = result?.lastIndexOf(File.separator) ?: -1
            if (cut != -1) {
                result = result?.substring(cut + 1)
            }
        }
        return result
    }

    /**
     * Splits at the last dot only, so "archive.tar.gz" becomes "archive.tar" and ".gz". With no
     * dot, the name is kept whole and the extension is empty.
     */
    private fun splitFileName(fileName: String): Array<String> {
        var name = fileName
        var extension = ""
        val i = fileName.lastIndexOf(".")
        if (i != -1) {
            name = fileName.substring(0, i)
            extension = fileName.substring(i)
        }
        return arrayOf(name, extension)
    }

    /**
     * A newName containing separators resolves to a different parent, so the original file comes
     * back unrenamed. An existing file with the target name is deleted first. newFile is returned
     * whether or not renameTo succeeded.
     */
    private fun rename(file: File, newName: String): File {
        val newFile = File(file.parent, newName)
        if (newFile.canonicalFile.parentFile != file.canonicalFile.parentFile) {
            return file
        }
        if (newFile != file) {
            if (newFile.exists() && newFile.delete()) {
                Log.d("FileUtil", "Delete old $newName file")
            }
            if (file.renameTo(newFile)) {
                Log.d("FileUtil", "Rename file to $newName")
            }
        }
        return newFile
    }

    /**
     * Copies in 8 KiB chunks until read returns -1. It closes neither stream, so the caller must
     * close both.
     */
    private fun copy(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(8 * 1024)
        var read: Int
        while (input.read(buffer).also { read = it } != -1) {
            output.write(buffer, 0, read)
        }
    }

    /**
     * The result is always at least 1, because ratios are rounded only when a dimension exceeds
     * its request, which makes each ratio round to at least 1.
     */
    fun calculateInSampleSize(
        options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int,
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
            val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }

        // This offers some additional logic in case the image has a strange
        // aspect ratio. For example, a panorama may have a much larger
        // width than height. In these cases the total pixels might still
        // end up being too large to fit into the memory allocation. Ww increase the
        // inSampleSize with a factor to ensure the image fits in memory.
        val totalPixels = width * height
        val totalReqPixels = 2 * (reqWidth * reqHeight)
        // Doubles the requested pixel count as an allowance, then raises the sample size until the
        // decoded pixel count fits. Example: 4000x1000 with a 1000x1000 request picks min(1, 4) =
        // 1. Since 4,000,000 is over 2,000,000 the size goes to 2, and 4,000,000/4 = 1,000,000
        // fits.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixels) {
            inSampleSize++
        }

        return inSampleSize
    }

    /**
     * The literal 'Z' is matched as text, not read as an offset. The month abbreviation follows
     * the default locale. On a parse failure the method returns the string "null", because
     * toString is called on a null value.
     */
    fun ratinGdate(addTime: String): String {
        val inputDateTime = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val inputFormat = SimpleDateFormat(inputDateTime)
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val outputDateTime = "d MMM, yyyy"
        val simpleFormatForDate = SimpleDateFormat(outputDateTime)
        simpleFormatForDate.timeZone = TimeZone.getTimeZone("UTC")
        var formattedTime: String? = null
        try {
            // Both inputFormat and output use UTC, so the literal 'Z' input keeps its UTC date.
            val date = inputFormat.parse(addTime)
            formattedTime = simpleFormatForDate.format(date!!)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return formattedTime.toString()
    }

    /**
     * Outputs only a date with the full month name, formatted in the device zone. A late-UTC time
     * can therefore show the next day: 23:30 UTC at UTC+05:30 lands after midnight. Any failure
     * returns an empty string.
     */
    fun String.convertDateTimeFormatFromServerToTime(): String {
        var convertToText = ""
        try {
            val date: Date
            val inputDateTime = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val inputFormat = SimpleDateFormat(inputDateTime)
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            date = inputFormat.parse(this)!!
            val outputFormat = SimpleDateFormat("dd MMMM, yyyy")
            convertToText = outputFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return convertToText
    }

    /**
     * Reads a date with the full month name and writes it as year-month-day, both in UTC, so the
     * day is unchanged. The month name must match the default locale, otherwise the result is an
     * empty string.
     */
    fun String.convertDateTimeFormat(): String {
        var convertToText = ""
        try {
            val date: Date
            val inputFormat = SimpleDateFormat("dd MMMM, yyyy")
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            date = inputFormat.parse(this)!!
            val outputFormat = SimpleDateFormat("yyyy-MM-dd")
            outputFormat.timeZone = TimeZone.getTimeZone("UTC")
            convertToText = outputFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return convertToText
    }


    fun cardVerifyDialog(
        activity: Activity?,
        yesAction: String? = null,
        noAction: String? = null,
        onBackData: ((data: String) -> Unit)?
    ) {
        // Casting a null activity to Activity throws, so callers must pass a live activity even
        // though the parameter is nullable.
        val dialog = Dialog(activity as Activity)
        val binding = CardVerifyDialogBinding.inflate(activity.layoutInflater)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        val width = (activity.resources.displayMetrics.widthPixels * 0.9).toInt()
        val window = dialog.window
        // Sizes the window to 90% of the screen width, with height following the content.
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        val edAmount = binding.etAmount
        edAmount.addDecimalLimiter(2)

        if (yesAction != null) {
            binding.yes.text = yesAction
        }

        dialog.setContentView(binding.root)
        binding.yes.setOnClickListener {

            dialog.dismiss()
            // Dismisses first, then passes the raw field text, which is empty if nothing was
            // typed.
            onBackData?.invoke((binding.etAmount.text.toString()))
        }

        binding.noKeep.setOnClickListener {

            dialog.dismiss()
        }

        val window1 = dialog.window
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window1?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * Parses a UTC timestamp and formats it in the device zone. Then it uppercases standalone am
     * or pm tokens for locales that print lowercase markers. Example: 14:30 UTC on a UTC device
     * gives "2:30 PM" after the month, day and year. Returns null on a parse failure.
     */
    fun parseDateToddMMyyyyFormat(time: String?): String? {
        val inputDateTime = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val inputFormat = SimpleDateFormat(inputDateTime)
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val outputDateTime = "MMM d,yyyy h:mm aa"
        val simpleFormatForDate = SimpleDateFormat(outputDateTime)
        try {
            val date = inputFormat.parse(time)
            val outPutDate = date?.let { simpleFormatForDate.format(it) }
            return outPutDate?.replace("\\b(am|pm)\\b".toRegex()) { it.value.uppercase() }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Formats only the time, in the device zone, then uppercases the whole string; 14:05 UTC at
     * UTC+01:00 gives "03:05 PM". Returns null on a parse failure.
     */
    fun parseDateToTime(time: String?): String? {
        val inputDateTime = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val inputFormat = SimpleDateFormat(inputDateTime)
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val outputDateTime = "hh:mm a"
        val simpleFormatForTime = SimpleDateFormat(outputDateTime)
        var result: String? = null
        Log.e("date ", result.toString())
        try {
            result = simpleFormatForTime.format(inputFormat.parse(time)!!)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return result?.uppercase(Locale.getDefault())
    }


    fun toolbarTop(
        title: TextView?,
        backpress: ImageView,
        bacpressBoolean: Boolean,
        menuHammerBoolean: Boolean,
        titleName: String?,
    ) {

        // A null title view skips setting the text. The back button is toggled between VISIBLE and
        // GONE, so when hidden it takes no space.
        if (title != null) {
            title.text = titleName
        }

        if (bacpressBoolean) {
            backpress.visibility = View.VISIBLE
        } else {
            backpress.visibility = View.GONE
        }
    }

    /**
     * Formats a UTC timestamp as day, short month and year in the device zone, then strips every
     * period, such as one a locale adds after an abbreviated month. Returns null on a parse
     * failure.
     */
    fun parseDate(time: String?): String? {
        val inputDateTime = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val inputFormat = SimpleDateFormat(inputDateTime)
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val outputDateTime = "d MMM, yyyy"
        val simpleFormatForDate = SimpleDateFormat(outputDateTime)

        try {
            val date = inputFormat.parse(time)
            val outPutDate = date?.let { simpleFormatForDate.format(it) }
            val cleandate = outPutDate?.replace(".", "")
            return cleandate
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Input and output are both UTC, so a date-only value never moves to a neighbouring day. The
     * same period stripping applies.
     */
    fun parseDateGig(time: String?): String? {
        val inputDateTime = "yyyy-MM-dd"
        val inputFormat = SimpleDateFormat(inputDateTime)
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val outputDateTime = "d MMM, yyyy"
        val simpleFormatForDate = SimpleDateFormat(outputDateTime)
        simpleFormatForDate.timeZone = TimeZone.getTimeZone("UTC")

        try {
            val date = inputFormat.parse(time)
            val outPutDate = date?.let { simpleFormatForDate.format(it) }
            val cleandate = outPutDate?.replace(".", "")
            return cleandate
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Today's date in the device zone as eight digits: year, month, day.
     */
    fun getCurrentDateS3(): String? {
        val dateFormat = SimpleDateFormat("yyyyMMdd")
        val date = Date()
        return dateFormat.format(date)

    }


    /**
     * isCancelable affects only taps outside the dialog; setCancelable is never called here, so
     * the back key still closes it without running either callback. Each button dismisses the
     * dialog and then passes its view to its callback. rlDeleteBill only closes the dialog.
     */
    fun eventDialog(
        activity: Activity?,

        msg: String?,
        title: String? = null,
        yesAction: String? = null,
        noAction: String? = null,
        isCancelable:Boolean = true,
        onBackData: ((v: View) -> Unit)? = null,
        onBackData1: ((v: View) -> Unit)? = null,


    ) {
        val dialog = Dialog(activity as Activity)
        val binding =
            ConfirmpopupBinding.inflate(activity.layoutInflater)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(isCancelable)
        if (yesAction != null) {
            binding.yes.text = yesAction
        }

        if (noAction != null) {
            binding.noKeep.text = noAction
        }

        dialog.setContentView(binding.root)

        if (msg != null) {
            binding.tvContent.text =msg
        }

        binding.yes.setOnClickListener {
            dialog.dismiss()
            onBackData?.invoke(it)
        }

        binding.noKeep.setOnClickListener {

            dialog.dismiss()
            onBackData1?.invoke(it)
        }

        binding.rlDeleteBill.setOnClickListener {
            dialog.dismiss()

        }

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        if (dialog.isShowing.not())
            dialog.show()
    }

    /**
     * Outside taps cannot close it, but the back key can, with no callback. onCamera is required
     * and onGallery is optional; cancel just dismisses.
     */
    fun openGallryCamera(
        activity: Activity?,
        camera: String? = null,
        gallery: String? = null,
        cancel: String? = null,
        onCamera: (v: View) -> Unit,
        onGallery: ((v: View) -> Unit)?,

        ) {
        val dialog = Dialog(activity as Activity)
        val binding =
            DialogCameraBinding.inflate(activity.layoutInflater)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        if (camera != null) {
            binding.tvCamera.text = camera
        }
        if (gallery != null) {
            binding.tvGallery.text = gallery
        }
        if (cancel != null) {
            binding.tvCancel.text = cancel
        }
        dialog.setContentView(binding.root)


        binding.tvCamera.setOnClickListener {
            dialog.dismiss()
            onCamera.invoke(it)
        }

        binding.tvGallery.setOnClickListener {

            dialog.dismiss()
            onGallery?.invoke(it)
        }

        binding.tvCancel.setOnClickListener {

            dialog.dismiss()
        }
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    fun popUpHiring(
        activity: Activity?,

        msg: String?,
        yesAction: String? = null,
        noAction: String? = null,
        onBackData: ((v: View) -> Unit)?,


        ) {
        val dialog = Dialog(activity as Activity)
        val binding =
            ConfirmpopupBinding.inflate(activity.layoutInflater)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        // Called after setCanceledOnTouchOutside, this clears the cancelable flag that
        // outside-touch handling also checks. As a result neither the back key nor outside taps
        // close the dialog, only its buttons.
        dialog.setCancelable(false)
        if (yesAction != null) {
            binding.yes.text = yesAction
        }

        if (noAction != null) {
            binding.noKeep.text = noAction
        }

        dialog.setContentView(binding.root)

        if (msg != null) {
            binding.tvContent.text = msg
        }

        binding.yes.setOnClickListener {
            dialog.dismiss()
            onBackData?.invoke(it)
        }


        binding.noKeep.setOnClickListener {

            dialog.dismiss()
        }

        binding.rlDeleteBill.setOnClickListener {
            dialog.dismiss()

        }

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * Not cancelable by the back key or outside taps, for the same reason as popUpHiring. Each of
     * the two buttons dismisses the dialog before running its own callback.
     */
    fun popUpAddCard(
        activity: Activity?,

        msg: String?,
        yesAction: String? = null,
        noAction: String? = null,
        onBackData: ((v: View) -> Unit)?,
        logoutOnBackdata: ((v: View) -> Unit)?,


        ) {
        val dialog = Dialog(activity as Activity)
        val binding =
            CardPopupBinding.inflate(activity.layoutInflater)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(false)
        if (yesAction != null) {
            binding.addCard.text = yesAction
        }

        if (noAction != null) {
            binding.logout.text = noAction
        }

        dialog.setContentView(binding.root)

        if (msg != null) {
            binding.tvContent.text = msg
        }

        binding.addCard.setOnClickListener {
            dialog.dismiss()
            onBackData?.invoke(it)
        }

        binding.logout.setOnClickListener {
            dialog.dismiss()
            logoutOnBackdata?.invoke(it)
        }


        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * Sized to 90% of the screen width and closable only through its two buttons, each of which
     * dismisses before calling back.
     */
    fun cardVerificationDetail(
        activity: Activity?,
        msg: String?,
        onBackData: ((v: View) -> Unit)?,
        logoutOnBackdata: ((v: View) -> Unit)?,

        ) {
        val dialog = Dialog(activity as Activity)
        val binding =
            CardVerificationDialogBinding.inflate(activity.layoutInflater)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(false)
        val width = (activity.resources.displayMetrics.widthPixels * 0.9).toInt()
        val window = dialog.window
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setContentView(binding.root)

        if (msg != null) {
            binding.tvContent.text = msg
        }

        binding.ok.setOnClickListener {
            dialog.dismiss()
            onBackData?.invoke(it)
        }

        binding.deleteDialog.setOnClickListener {
            dialog.dismiss()
            logoutOnBackdata?.invoke(it)
        }


        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * The single labelled button dismisses and calls back; deleteDialog closes silently. Back and
     * outside taps are blocked by setCancelable(false).
     */
    fun verifiedPop(
        activity: Activity?,

        msg: String?,
        noAction: String? = null,
        onBackData: ((v: View) -> Unit)?,

        ) {
        val dialog = Dialog(activity as Activity)
        val binding =
            VerifiedBinding.inflate(activity.layoutInflater)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)



        if (noAction != null) {
            binding.noKeep.text = noAction
        }

        if (msg != null) {
            binding.tvContent.text = msg
        }


        binding.noKeep.setOnClickListener {

            dialog.dismiss()
            onBackData?.invoke(it)
        }

        binding.deleteDialog.setOnClickListener {
            dialog.dismiss()

        }
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        if (dialog.isShowing.not())
            dialog.show()
    }

    /**
     * Returns a spinner drawable that is already started. Stroke width and center radius are in
     * pixels, so it looks smaller on dense screens.
     */
    fun imageLoader(context: Context): CircularProgressDrawable {
        val circularProgressDrawable = CircularProgressDrawable(context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 10f
        circularProgressDrawable.start()
        return circularProgressDrawable
    }


    /**
     * All four units come from the same millisecond difference, truncated, and the first unit
     * under its limit wins. Example: 90 minutes gives 5400 seconds, 90 minutes and 1 hour, so the
     * result is "1 hours ago". A future timestamp gives a negative second count under 60, so it
     * reads as negative seconds. Any exception returns an empty string.
     */
    fun agoTime(time: String): String {
        val inputDateTime = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val inputFormat = SimpleDateFormat(inputDateTime)
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val date = inputFormat.parse(time)!!

            val currentDate = Date()
            Log.d("checkDate", "date is :$currentDate$date")
            val seconds = TimeUnit.MILLISECONDS.toSeconds(currentDate.time - date.time)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(currentDate.time - date.time)
            val hours = TimeUnit.MILLISECONDS.toHours(currentDate.time - date.time)
            val days = TimeUnit.MILLISECONDS.toDays(currentDate.time - date.time)

            return when {
                seconds < 60 -> {
                    println("$seconds seconds ago")
                    "$seconds seconds ago"
                }

                minutes < 60 -> {
                    println("$minutes minutes ago")
                    "$minutes mins ago"
                }

                hours < 24 -> {
                    println("$hours hours ago")
                    "$hours hours ago"
                }

                else -> {
                    println("$days days ago")
                    "$days days ago"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * True once the 18th birthday has been reached; for example, a birth date of 12/31/2006
     * counts as 18 only from 12/31/2024.
     */
    fun isAbove18YearsAgo(inputDate: String): Boolean {
        // The date is parsed in the default zone at midnight, and !after counts the exact 18th
        // birthday as reached. Calendar.add turns a 29 February birth date into 28 February in a
        // non-leap target year. A parse failure returns false.
        try {
            val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
            val date = dateFormat.parse(inputDate)
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.YEAR, 18)
            return !calendar.after(Calendar.getInstance())
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }
    }


    /**
     * Type "BLOCK" hides the description field, and any other type shows it. Yes dismisses and
     * passes the field text, which is empty for a freshly inflated hidden field, along with the
     * clicked view. Outside taps cannot close the dialog, but the back key can, with no callback.
     */
    fun UserReport(
        type: String,
        activity: Activity?,

        msg: String,
        yesAction: String? = null,
        noAction: String? = null,
        onBackData: ((data: String, v: View) -> Unit)?,



        ) {
        val dialog = Dialog(activity as Activity)
        val binding =
            DialogUserReportBinding.inflate(activity.layoutInflater)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(binding.root)
        binding.tvContent.text = msg

        if (type == "BLOCK") {
            binding.edtDescription.visibilityGone()
        } else {
            binding.edtDescription.visibilityVisible()

        }

        if (yesAction != null) {
            binding.yes.text = yesAction
        }

        if (noAction != null) {
            binding.no.text = noAction
        }
        binding.yes.setOnClickListener {
            dialog.dismiss()
            onBackData?.invoke(binding.edtDescription.text.toString(), it)
        }

        binding.no.setOnClickListener {
            dialog.dismiss()

        }
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * Both formats use the device zone, so the date part is unchanged and only reordered, with
     * dashes. An empty string comes back on a parse failure.
     */
    fun simpleFormatDate(dateString: String): String {
        val toFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        val toFormatEvent = SimpleDateFormat("MM-dd-yyyy")

        var str = ""
        var date: Date? = null
        Log.e("date ", date.toString())
        try {
            date = toFormat.parse(dateString)
            if (date != null) {
                str = toFormatEvent.format(date)
            }
        } catch (e1: ParseException) {
            e1.printStackTrace()
        }

        return str
    }

    /**
     * Opens this app's own details screen in system settings, identified by a package: URI, where
     * the user can change permissions.
     */
    fun goToLocationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    fun showPermissionDeniedDialog(context: Context) {
        // Cannot be dismissed with the back key. Its single button opens the app settings screen.
        AlertDialog.Builder(context)
            .setTitle("Location Permission Required")
            .setMessage("This app requires location permission. Please enable it in the app settings.")
            .setPositiveButton("Go to Settings") { _, _ ->
                goToLocationSettings(context)
            }
            .setCancelable(false)
            .show()
    }

    /**
     * show() runs before the window attributes and the content view are set. Width is 90% of the
     * screen, and back and outside taps are blocked. Each amount gets a "$ " prefix, so a null fee
     * or total shows as "$ null".
     */
    fun dialogStripeTotalFee(
        activity: Activity?,
        amount: String,
        fee: String?,
        totalAmount: String?,
        onBackData: ((v: View) -> Unit)?
    ) {
        val dialog = Dialog(activity as Activity)
        val binding =
            DialogStripePaymentBinding.inflate(activity.layoutInflater)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        val window = dialog.window
        val layoutParams = window?.attributes
        layoutParams?.width = (activity.resources.displayMetrics.widthPixels * 0.9).toInt()
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)

        binding.tvGigAmount.setText("$ $amount")
        binding.tvFeeAmount.setText("$ $fee")
        binding.tvTotalCount.setText("$ $totalAmount")


        // The safe call skips the listener when that view is absent from the inflated layout.
        // Unlike the other dialogs, this button runs the callback before dismissing.
        binding.noKeep?.setOnClickListener {
            onBackData?.invoke(it)
            dialog.dismiss()
        }

        binding.deleteDialog.setOnClickListener {
            dialog.dismiss()
        }
    }


}
