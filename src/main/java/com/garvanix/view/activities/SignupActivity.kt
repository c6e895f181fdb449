/*
 * Runs the sign-up screen. It checks the form fields, wraps them as text/plain multipart parts,
 * adds an optional cropped profile image, and passes them to AuthViewModel.signUp. A Google
 * account result goes to socialLogin instead. The profile image moves through the permission
 * check, MediaDialog, the camera or gallery launcher and the crop launcher, and ends in the file
 * field that signUp reads. The connectivity flag is updated by the view model's LiveData and
 * checked before each form submission.
 */
package com.garvanix.view.activities

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ScrollView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.garvanix.R
import com.garvanix.app.MyApp
import com.garvanix.base.view.BaseActivity
import com.garvanix.base.BaseViewModel
import com.garvanix.base.CommonMethods
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.CustomToast
import com.garvanix.base.utils.GoogleAuth
import com.garvanix.base.utils.PermissionHelper
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.showAlertDialog
import com.garvanix.base.utils.formatCanadianPhoneNumber
import com.garvanix.base.utils.cleanPhoneNumber
import com.garvanix.base.utils.showLoader
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.getRealPathFromUri
import com.garvanix.base.utils.compressImage
import com.garvanix.base.utils.openGallery
import com.garvanix.base.utils.ktx.makeLinks
import com.garvanix.base.utils.ktx.getRequestBody
import com.garvanix.base.view.MediaDialog
import com.garvanix.databinding.ActivitySignupBinding
import com.garvanix.viewModel.AuthViewModel
import com.garvanix.viewModel.HomeViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.MyUtils

/**
 * Implements the click, permission and media-dialog listener interfaces, so taps, permission
 * outcomes and photo-source choices all come back to methods of this activity.
 */
@AndroidEntryPoint
class SignupActivity : Hilt_SignupActivity(), View.OnClickListener, PermissionHelper.PermissionListener,
    MediaDialog.MediaDialogListener {
    /**
     * Created lazily by the viewModels delegate and handed to the base class through
     * createViewModel, so both use the same instance.
     */
    val viewModel: AuthViewModel by viewModels()
    private lateinit var binding: ActivitySignupBinding
    private var googleAuth: GoogleAuth? = null
    /**
     * Flipped on every tap of the eye icon and passed to CustomToast.passwordShow, which decides
     * how the field is shown.
     */
    private var isPasswordVisible: Boolean = false
    private var permissionHelper: PermissionHelper? = null
    private var mediaDialog: MediaDialog? = null
    private var isSocial: Boolean = false
    /**
     * Starts as true, so a submission made before the first connectivity update is still sent.
     */
    private var internetConnection = true
    /**
     * The Terms of Use span sends this value under the "terms" extra key.
     */
    private var terms: String = "https://legal-pages.example/terms-of-service/"
    /**
     * The Privacy Policy span sends this value under the same "terms" extra key, so
     * WebViewActivity reads one key for both pages.
     */
    private var privacy: String = "https://legal-pages.example/privacy-policy/"
    /**
     * Stays null unless file was set when signUp ran. Once built it is kept, so later submissions
     * send it again.
     */
    var partImage: MultipartBody.Part? = null
    /**
     * Written by both the camera and gallery handlers. In the gallery flow its path is the one
     * handed to the cropper.
     */
    var imagePath: String? = null
    /**
     * The file the camera app writes into. onTakePhoto must set it before launching, because the
     * camera result handler reads it with !!.
     */
    var mImageFile: File? = null
    /**
     * Set only by the crop callback. When it is non-null, signUp attaches it as the "image" part.
     */
    var file: File? = null
    private var homeViewModel: HomeViewModel? = null
    /**
     * Holds the first entry of a successful image response seen by imageObservor.
     */
    var imageLinkFromApi = ""
    var camera: Boolean? = false
    /**
     * Read from shared preferences in init and sent with both the form sign-up and the Google
     * login request.
     */
    private var user_type: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned only in getContentView, so that method must already have run when
        // this line reads binding.root.
        setContentView(binding.root)
        removeEmailSpaces()
        init()
        imageObservor()
        listeners()
        linkSignIn()
        signupObserver()
        // googleAuth is created here. Until then the Google button's click does nothing, because
        // the call is null-safe.
        initSocialLoginAuth()
        formatPhoneNumber()
        adjustScrollViewForKeyboard(binding.scrollView)
    }

    /**
     * Creates the permission helper and media dialog that the click handlers use. It also makes
     * two phrases in tvTerms clickable, and each opens WebViewActivity with a title and its own
     * address.
     */
    fun init() {
        permissionHelper = PermissionHelper(this, this)
        mediaDialog = MediaDialog(this, this)
        user_type = SharedPref.getInstance()?.getString(AppConstants.PrefConstants.USER_TYPE.value)
        binding.tvTerms.makeLinks(Pair("Terms of Use", View.OnClickListener {
            // SINGLE_TOP means a second tap reuses a WebViewActivity that is already on top
            // instead of stacking another copy.
            startActivity(
                Intent(
                    this@SignupActivity,
                    WebViewActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra(
                        AppConstants.INTENT_FILTER, getString(R.string.terms_conditions)
                    ).putExtra("terms", terms)
            )
        }), Pair("Privacy Policy", View.OnClickListener {
            startActivity(
                Intent(
                    this@SignupActivity,
                    WebViewActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra(
                        AppConstants.INTENT_FILTER, getString(R.string.privacy_policy)
                    ).putExtra("terms", privacy)
            )
        }))
    }

    /**
     * keypadHeight is the root height minus the bottom of the visible frame. For example, with a
     * 2000 px root and a visible bottom of 1100 the result is 900, which is above the 300 px
     * threshold, so the view gets 900 px of bottom padding. A 120 px system bar stays below the
     * threshold and leaves the padding at 0.
     */
    fun adjustScrollViewForKeyboard(scrollView: ScrollView) {
        // Add a GlobalLayoutListener to listen for keyboard visibility changes
        scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            // The listener runs on every layout pass. The padding is recalculated each time rather
            // than tracked as open or closed state.
            val rect = Rect()
            scrollView.rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = scrollView.rootView.height
            val keypadHeight = screenHeight - rect.bottom

            // Check if the keypad is visible
            if (keypadHeight > screenHeight * 0.15) { // 0.15 is a threshold
                // Keyboard is open, so adjust the ScrollView's padding to ensure it is above the keyboard
                scrollView.setPadding(0, 0, 0, keypadHeight)
            } else {
                // Keyboard is closed, reset the ScrollView's padding
                scrollView.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Reformats the phone field on every edit. All non-digits are stripped and the result goes
     * through formatCanadianPhoneNumber, so the field always shows formatted text.
     */
    private fun formatPhoneNumber() {
        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            // Remembers the last formatted value, so the callback that follows its own change sees
            // equal text and returns early.
            private var current = ""
            override fun afterTextChanged(s: Editable) {
                // Runs only when the text differs from what this watcher last wrote. This stops an
                // endless loop of formatting the same text.
                if (s.toString() != current) {
                    val clean = s.toString().filter { it.isDigit() }
                    val formatted = formatCanadianPhoneNumber(clean)
                    current = formatted
                    // The watcher is removed before setText and added back afterwards. Otherwise
                    // setText would call afterTextChanged again from inside itself.
                    binding.etPhoneNumber.removeTextChangedListener(this)
                    binding.etPhoneNumber.setText(formatted)

                    // Set the cursor position to the end
                    binding.etPhoneNumber.setSelection(
                        minOf(
                            formatted.length,
                            binding.etPhoneNumber.text.toString().length
                        )
                    )

                    binding.etPhoneNumber.addTextChangedListener(this)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


            }
        })
    }


    private fun removeEmailSpaces() {
        val ipFilter = InputFilter { src, start, end, _, _, _ ->
            // Reject input containing whitespace
            var n = start
            while (n < end) {
                if (Character.isWhitespace(src[n])) {
                    // An empty result replaces the inserted range with nothing. Returning null in
                    // the other case tells the framework to keep the source text as typed.
                    return@InputFilter ""
                }
                n++
            }
            return@InputFilter null
        }

        // Assigning a new array replaces any input filters the field already had.
        binding.etEmail.filters = arrayOf(ipFilter)
    }

    /**
     * The only place binding is assigned. The same instance is returned to the caller and used by
     * every other method.
     */
    override fun getContentView(): ViewBinding {
        binding = ActivitySignupBinding.inflate(layoutInflater)
        return binding
    }

    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * tvTerms is registered here too, but onClick has no branch for its id. Only its link spans
     * react to taps.
     */
    private fun listeners() {
        binding.btSignup.setOnClickListener(this)
        binding.tvSignIn.setOnClickListener(this)
        binding.googleSignInButton.setOnClickListener(this)
        binding.ivPwdshow.setOnClickListener(this)
        binding.tvTerms.setOnClickListener(this)
        binding.ivUser.setOnClickListener(this)
    }

    /**
     * Dispatches by view id. Ids without a branch are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_signup -> {
                hideKeyboard()
                signUp()
            }

            R.id.tvSignIn -> {
                hideKeyboard()
                startActivity(Intent(this, SignInActivity::class.java))
                // finishAffinity closes this activity and the ones below it in the task, so
                // pressing back on the sign-in screen does not return here.
                finishAffinity()
            }

            R.id.ivUser -> {
                initPermission()
            }

            R.id.google_sign_in_button -> {
                hideKeyboard()
                googleAuth?.signIn()
            }

            R.id.iv_pwdshow -> {
                isPasswordVisible = !isPasswordVisible
                CustomToast.passwordShow(
                    binding.etPassword,
                    isPasswordVisible,
                    binding.ivPwdshow,
                    resources.getFont(R.font.gill_sans_medium)
                )
                // Puts the cursor back at the end after the visibility toggle updates the password
                // field.
                binding.etPassword.setSelection(binding.etPassword.text!!.length)
            }
        }
    }

    /**
     * The outcome comes back through isPermissionGranted or shouldShowRationaleInfo, not as a
     * return value.
     */
    private fun initPermission() {

        // On API 33 and above, the second permission requested is READ_MEDIA_IMAGES, not
        // READ_EXTERNAL_STORAGE. The media dialog opens only when the helper reports the whole set
        // as granted.
        permissionHelper?.checkForMultiplePermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

            )
        )
    }

    //signUp with multipart
    private fun signUp() {
        // Validation runs first, then the cached connectivity flag is checked. The loader is shown
        // only when a request is actually sent.
        if (checkValidation()) {
            if (internetConnection) {
                showLoader(this)
                // Each text field is trimmed and wrapped as a text/plain part. The map keys are
                // the form field names of the request.
                val params = HashMap<String, RequestBody>()

                params["full_name"] = binding.etName.text.toString().trim()
                    .getRequestBody(AppConstants.MediaType.TEXT_PLAIN.value)
                params["email"] = binding.etEmail.text.toString().trim()
                    .getRequestBody(AppConstants.MediaType.TEXT_PLAIN.value)
                params["password"] = binding.etPassword.text.toString().trim()
                    .getRequestBody(AppConstants.MediaType.TEXT_PLAIN.value)
                // The field holds formatted display text, so cleanPhoneNumber turns it back into
                // the plain value before sending.
                params["phone"] =
                    cleanPhoneNumber(binding.etPhoneNumber.text.toString().trim())
                        .getRequestBody(AppConstants.MediaType.TEXT_PLAIN.value)
                // Country code and country name are fixed values, not read from the form.
                params["country_code"] = "+1"
                    .getRequestBody(AppConstants.MediaType.TEXT_PLAIN.value)
                params["country_code_name"] = "US"
                    .getRequestBody(AppConstants.MediaType.TEXT_PLAIN.value)
                params["user_type"] = user_type!!
                    .getRequestBody(AppConstants.MediaType.TEXT_PLAIN.value)


                // file comes only from a successful crop. Without one, partImage keeps whatever
                // value it had before.
                if (file != null) {
                    val requestFile = file!!
                        .asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    partImage = MultipartBody.Part.createFormData(
                        "image",
                        file!!.name,
                        requestFile
                    )
                }

                // partImage may be null, in which case the request carries only the text parts.
                viewModel.signUp(params, partImage)
            } else {
                // When offline, only a snackbar is shown and no loader is started.
                MyUtils.showSnackBar(
                    this,
                    getString(
                        R.string.no_internet_connection_available
                    )
                )
            }
        }
    }

    /**
     * Wires the LiveData this screen depends on. Errors hide the loader that signUp showed and
     * display the message.
     */
    private fun signupObserver() {
        // Keeps internetConnection in step with the view model, so signUp can decide without
        // checking the network itself.
        viewModel.connectionLiveData.observe(this) {
            internetConnection = it
        }

        viewModel.errorObserver.observe(this) { error ->
            hideLoader(this)
            MyUtils.showSnackBar(this, error.toString())
        }
    }

    /**
     * Checks in a fixed order: name, email present, email format, phone, password present,
     * password rule with 8 as the length argument, then the terms checkbox. Only the first failure
     * is reported; with an empty name and a bad email, just the name message appears.
     */
    private fun checkValidation(): Boolean {
        return if (binding.etName.text.toString().trim().isEmpty()) {
            MyUtils.showSnackBar(
                this,
                getString(
                    R.string.please_enter_full_name
                )
            )
            false
        } else if (binding.etEmail.text.toString().trim().isEmpty()) {
            MyUtils.showSnackBar(
                this,
                getString(
                    R.string.enter_your_email
                )
            )
            false
        } else if (!MyUtils.isValidEmail(binding.etEmail.text.toString().trim())) {
            MyUtils.showSnackBar(
                this,
                getString(
                    R.string.please_enter_valid_email
                )
            )
            false
        } else if (binding.etPhoneNumber.text.toString().trim().isEmpty()) {
            MyUtils.showSnackBar(
                this,
                getString(
                    R.string.enter_your_phone
                )
            )
            false
        } else if (binding.etPassword.text.toString().isEmpty()) {
            MyUtils.showSnackBar(
                this,
                getString(
                    R.string.enter_your_password
                )
            )
            false
        } else if (!MyUtils.isValidPassword(binding.etPassword.text.toString(), 8)) {
            MyUtils.showSnackBar(
                this,
                getString(
                    R.string.password_validate
                )
            )
            false
        } else if (!binding.checkBoxTerms.isChecked) {
            MyUtils.showSnackBar(
                this,
                getString(
                    R.string.please_accept_terms_conditions
                )
            )
            false
        } else {
            true
        }
    }

    private fun initSocialLoginAuth() {
        // A null account is ignored. Otherwise the account id, name and email are sent together
        // with the stored user type, device type "A" and the app's cached coordinates.
        googleAuth = GoogleAuth(this) { data: GoogleSignInAccount? ->
            data?.let {
                val params: HashMap<String, Any> = HashMap()
                params["social_type"] = AppConstants.SOICAL_LOGIN.GOOGLE.value
                params["social_id"] = data.id.toString()
                params["full_name"] = data.displayName.toString()
                params["email"] = data.email.toString()
                params["user_type"] = user_type.toString()
                params["device_type"] = "A"
                // If no location is cached, latitude and longitude are sent as empty strings.
                params["latitude"] = MyApp.latitude ?: ""
                params["longitude"] = MyApp.longitude ?: ""
                viewModel.socialLogin(params)
            }
        }
    }


    /**
     * Colours the " Sign in" phrase inside the sign-in prompt. The span runs from where the phrase
     * starts for its length of 8; if it starts at 24, the span covers 24 to 32.
     */
    private fun linkSignIn() {
        val alreadyAccount = getString(R.string.already_have_account)

        val spannable = SpannableString(alreadyAccount)

        // Find the index of " Sign in"
        val startIndex: Int = alreadyAccount.indexOf(" Sign in")
        val endIndex: Int = startIndex + " Sign in".length

        // Define the highlight color
        val greenColor = ContextCompat.getColor(this, R.color.pink_lavender)

        // Apply the highlight color span
        spannable.setSpan(
            ForegroundColorSpan(greenColor),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The span only changes the colour. Navigation comes from the onClick branch for tvSignIn,
        // which covers the whole view.
        binding.tvSignIn.text = spannable
        binding.tvSignIn.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shows the rationale dialog. Its action opens this app's system settings page, identified by
     * a package URI built from packageName.
     */
    override fun shouldShowRationaleInfo() {
        showAlertDialog(
            this,
            getString(R.string.permissions_rationale)
        )
        {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // NEW_TASK lets the settings screen open in its own task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val uri: Uri =
                Uri.fromParts("package", this.packageName, null)
            intent.data = uri
            this.startActivity(intent)
        }
    }

    /**
     * Only a full grant opens the photo-source dialog. A denial does nothing here.
     */
    override fun isPermissionGranted(isGranted: Boolean) {
        if (isGranted) {
            mediaDialog?.show()
        }
    }

    /**
     * Makes a fresh target file and shares it through FileProvider. The authority packageName plus
     * ".provider" must match a provider declared for the app, or getUriForFile fails.
     */
    override fun onTakePhoto() {
        mediaDialog?.dismiss()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        mImageFile = CommonMethods.createImageFile(this)
        val photoURI = FileProvider.getUriForFile(
            this,
            this.packageName + ".provider",
            mImageFile!!
        )

        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        resultLauncherCamera.launch(intent)
    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private var resultLauncherCamera =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                mediaDialog?.dismiss()
                try {
                    // Decodes the capture, fixes its orientation, resizes it to 400 by 400 and
                    // writes it to a new file whose path goes into imagePath. The crop, however,
                    // is started on the original capture in mImageFile.
                    val myBitmap =
                        BitmapFactory.decodeFile(mImageFile!!.path)
                    val rotatedbitmap =
                        CommonMethods.changeImageOrientation(
                            mImageFile!!.path,
                            myBitmap!!
                        )
                    val srcBmp: Bitmap =
                        CommonMethods.getResizedBitmap(rotatedbitmap!!, 400, 400)!!
                    val profileImage: File = CommonMethods.createFileFromBitMap(srcBmp)!!
                    imagePath = profileImage.path

                    startCropActivity(File(mImageFile?.path!!))
                } catch (e: Exception) {
                    e.localizedMessage?.let {
                        Log.e("errorPrint", it)
                    }
                }
            }
        }

    override fun onChooseFromGallery() {
        openGallery(resultLauncher, "image/*")
    }

    override fun onCancel() {
        mediaDialog?.dismiss()
    }

    /**
     * Resolves the picked Uri to a file, compresses it, stores the path in imagePath and crops
     * that file. Any exception, including one from backing out with no selection, is swallowed, so
     * nothing else happens.
     */
    private var resultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { result: Uri? ->
            mediaDialog?.dismiss()
            try {
                val temp = getRealPathFromUri(this, result)
                imagePath = compressImage(temp?.absolutePath).toString()
                Log.e("imagePath   ", imagePath.toString())

                startCropActivity(File(imagePath!!))
            } catch (e: Exception) {

            }

        }


    /**
     * On success, decodes the cropped output, saves it through MyUtils into file for signUp, and
     * shows the bitmap in ivUser with a loading placeholder and a fallback drawable.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            val bitmap = BitmapFactory.decodeFile(result.getUriFilePath(this))
            Log.e("bitmap crop  ", bitmap.toString())
            file = MyUtils.createFileFromBitMap(bitmap)
            Glide.with(this@SignupActivity)
                .load(bitmap)
                .placeholder(MyUtils.imageLoader(this@SignupActivity))
                .error(R.drawable.no_image_available)
                .into(binding.ivUser)
        } else {
            val exception = result.error
        }
    }

    /**
     * Wraps the file as a file Uri and starts the cropper with guidelines shown and PNG output.
     */
    private fun startCropActivity(photoFile: File) {
        val photoUri = Uri.fromFile(photoFile)
        cropImage.launch(
            CropImageContractOptions(photoUri, CropImageOptions()).apply {
                cropImageOptions.guidelines = CropImageView.Guidelines.ON
                cropImageOptions.outputCompressFormat = Bitmap.CompressFormat.PNG
            }
        )
    }

    /**
     * When a response succeeds, stores its first data entry. The loop breaks after one pass, so
     * only index 0 is used, and an empty list leaves imageLinkFromApi unchanged.
     */
    private fun imageObservor() {
        homeViewModel?.imageObservor?.observe(this) {
            if (it != null && it.success) {
                for (i in it.data.indices) {
                    imageLinkFromApi = it.data[0];
                    break;
                }
            }
        }
    }
}
