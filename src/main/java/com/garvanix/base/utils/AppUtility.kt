/*
 * Shared helpers for the app's screens: alert dialogs, text spans, live currency formatting in
 * EditTexts, Glide image loading, dropdown popups anchored to EditTexts, phone and date
 * formatting, network checks and reading the stored user. The three dropdown builders
 * (showDropdownPopup, showStringDropdownPopup, showDropdown) each build a fresh PopupWindow
 * holding a ListView and size it from the item count. Each reports the picked string through a
 * callback. The typed wrappers turn domain lists into display strings and map the picked string
 * back to the first matching object. No mutable top-level state is declared here; the TextWatcher
 * installed by formatAsCurrency keeps its own fields for its EditText.
 */
package com.garvanix.base.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garvanix.R
import com.garvanix.model.CategoryItem
import com.garvanix.model.EventType
import com.garvanix.model.response.APIError
import com.garvanix.model.response.UserAuthResponseData
import com.garvanix.view.adapter.FontDropDownAdapter
import com.google.gson.Gson
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.ResponseBody
import unnamed.MyUtils

/**
 * Builds the dialog and shows it right away, titled with the app name. Cancel only dismisses. The
 * listener runs only after ok, once the dialog is dismissed, so closing the dialog any other way
 * never calls it.
 */
fun showAlertDialog(context: Context, msg: String?, listener: () -> Unit) {
    val builder = AlertDialog.Builder(context)
    builder.setTitle(context.getString(R.string.app_name))
        .setMessage(msg)
        .setNegativeButton("Cancel") { d, _ ->
            d.dismiss()
        }
        .setPositiveButton("ok") { d, _ ->
            d.dismiss()
            listener.invoke()
        }
        .show()
}

/**
 * Null becomes the empty string, and the returned value is exactly what was put in the field, so
 * callers can store it without another null check.
 */
fun EditText.setTextOrDefault(value: String?): String {
    val safeValue = value ?: ""
    setText(safeValue)
    return safeValue
}

/**
 * Only the first character changes, through Char.uppercase, which returns a String that can be
 * longer than one char, so a leading 'ß' yields "SS". An empty receiver comes back unchanged.
 */
fun String.capitalizeFirstLetter(): String {
    return if (isNotEmpty()) {
        this[0].uppercase() + substring(1)
    } else {
        this
    }

}

/**
 * Underlines the whole text and colors it with primary_color, resolved from the view's own
 * context. Any earlier text or spans on the view are replaced.
 */
fun underlineText(textView: TextView, text: String) {
    val spannableString = SpannableString(text)
    spannableString.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(textView.context, R.color.primary_color)),
        0,
        text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    textView.text = spannableString
}

/**
 * Same as underlineText, but txtColor goes straight into ForegroundColorSpan, so it must be a
 * resolved ARGB color, not a color resource id.
 */
fun underlineTextWithColor(textView: TextView, text: String, txtColor: Int) {
    val spannableString = SpannableString(text)
    spannableString.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(
        ForegroundColorSpan(txtColor),
        0,
        text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    textView.text = spannableString
}

/**
 * Installs a watcher that regroups the typed number with commas on each edit. The watcher keeps
 * the last text it wrote in current and whether the latest edit was a deletion in isDeleting.
 */
fun EditText.formatAsCurrency() {
    this.addTextChangedListener(object : TextWatcher {
        // Last text this watcher produced. afterTextChanged returns early when the field already
        // equals it, which stops the watcher from reformatting its own output.
        private var current = ""
        private var isDeleting = false

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            // An edit that inserts nothing (after == 0) is a pure deletion, such as a backspace.
            // afterTextChanged then leaves the text as the user left it, so commas can be deleted.
            isDeleting = after == 0
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable?) {
            val inputText = editable.toString()

            if (inputText == current) return // Prevent infinite loop

            // The watcher is detached while the field is rewritten so setText does not re-enter
            // this method. Every path below reattaches it before returning.
            removeTextChangedListener(this)

            // If deleting, do not format, just update and reattach listener
            if (isDeleting) {
                current = inputText
                addTextChangedListener(this)
                return
            }

            // Commas are stripped before parsing, so "1,234" parses again as 1234.0 on the next
            // keystroke.
            val cleanString = inputText.replace(",", "")
            val parsedAmount = cleanString.toDoubleOrNull()

            // Zero and unparseable text, such as "0" or a lone ".", clear the field entirely.
            if (parsedAmount != null && parsedAmount != 0.0) {
                // With a decimal point the whole part is grouped and the fraction kept as typed, so
                // "1234.5" becomes "1,234.5"; without one it is whole, so "1234" becomes "1,234".
                val formattedString = if (inputText.contains(".")) {
                    // toLong drops the fraction so only the whole part is grouped. The fraction is
                    // then added back from the cleaned text, so a trailing point survives while
                    // typing: "12." stays "12.".
                    DecimalFormat("#,###").format(parsedAmount.toLong()) +
                        cleanString.substring(cleanString.indexOf("."))
                } else {
                    DecimalFormat("#,###").format(parsedAmount)
                }
                current = formattedString

                this@formatAsCurrency.setText(formattedString)
                if (formattedString.isNotEmpty()) {
                    // The cursor moves to the end because the inserted commas shift positions, and
                    // the old selection would no longer match the text.
                    this@formatAsCurrency.setSelection(formattedString.length)
                }
            } else {
                current = ""
                this@formatAsCurrency.setText("")
            }

            addTextChangedListener(this)
        }
    })
}

/**
 * Null or non-numeric input becomes 0.0 and formats as ".00". Otherwise two decimals are forced,
 * so "1234.5" gives "1,234.50". The catch returns the raw input, or "" for null.
 */
fun formatAmount(amount: String?): String {
    return try {
        val value = amount?.toDoubleOrNull() ?: 0.0
        val formatter = DecimalFormat("#,###.00")
        formatter.format(value)
    } catch (e: Exception) {
        amount.orEmpty()
    }
}

/**
 * Same pattern as formatAmount, for a Double: 1234.567 gives "1,234.57" under DecimalFormat's
 * default HALF_EVEN rounding.
 */
fun formatNumber(number: Double): String {
    val formatter = DecimalFormat("#,###.00")
    return formatter.format(number)
}

/**
 * Shows the progress drawable while loading and no_image_available on failure. Both caches are
 * skipped, so every call fetches imagePath again.
 */
fun glideLoader(context: Context, imagePath: String, imageView: ImageView) {
    Glide.with(context)
        .load(imagePath)
        .placeholder(R.drawable.progress)
        .error(R.drawable.no_image_available)
        .diskCacheStrategy(DiskCacheStrategy.NONE) // Prevents caching
        .skipMemoryCache(true)  // Skips memory caching
        .into(imageView)
}

/**
 * false maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
 */
fun View.setVisibility(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The progress bar is only ever hidden here, so callers make it visible before calling. The given
 * placeholder is used both while loading and on failure, and the listener hides the bar in either
 * outcome.
 */
fun loadImageWithProgressBar(
    context: Context,
    imageUrl: String?,
    imageView: ImageView,
    progressBar: ProgressBar,
    placeholder: Int = R.drawable.no_image_available
) {

    Glide.with(context)
        .load(imageUrl)
        .placeholder(placeholder)
        .error(placeholder)
        .diskCacheStrategy(DiskCacheStrategy.NONE) // Prevents caching
        .skipMemoryCache(true)  // Skips memory caching
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                progressBar.visibility = View.GONE
                // Returning false leaves Glide to put the error drawable into imageView; true
                // would mean this listener had handled the target itself.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                progressBar.visibility = View.GONE
                // As with failure, false lets Glide set the loaded drawable on imageView after the
                // bar is hidden.
                return false
            }
        })
        .into(imageView)
}

/**
 * Returns a width in pixels. From API 30 it reads the full real size of the context's display;
 * below that it uses WindowManager metrics, which can leave out system decorations, so the two
 * paths can report different widths on one device.
 */
fun getScreenWidth(context: Context): Int {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = DisplayMetrics()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        context.display?.getRealMetrics(displayMetrics)
    } else {
        windowManager.defaultDisplay.getMetrics(displayMetrics)
    }

    return displayMetrics.widthPixels
}

/**
 * Loads the string-array resource and shows it with showDropdownPopup's defaults, so no arrow is
 * drawn and the picked string goes to onItemSelected unchanged.
 */
fun showStringArrayDropdown(
    activity: Activity,
    anchorView: EditText,
    stringArrayResId: Int,
    onItemSelected: (String?) -> Unit
) {
    val items = activity.resources.getStringArray(stringArrayResId)
    showDropdownPopup(
        activity = activity,
        anchorView = anchorView,
        items = items.toList(),
        onItemSelected = onItemSelected
    )
}

/**
 * Like showStringArrayDropdown, but goes through showStringDropdownPopup, which also applies the
 * picked font to anchorView. fontMapping maps each displayed name to a file under raw/fonts in the
 * assets.
 */
fun showFontArrayDropdown(
    activity: Activity,
    anchorView: EditText,
    stringArrayResId: Int,
    onItemSelected: (String?) -> Unit,
    fontMapping: Map<String, String>
) {
    val items = activity.resources.getStringArray(stringArrayResId)
    showStringDropdownPopup(
        activity = activity,
        anchorView = anchorView,
        items = items.toList(),
        fontMapping = fontMapping,
        onItemSelected = onItemSelected
    )
}

/**
 * Font-aware variant of showDropdownPopup: FontDropDownAdapter renders the rows, and a pick both
 * reports the name and applies its typeface and text to anchorView. Height follows the same rule:
 * with the defaults, 6 items give a fixed 400 px list that scrolls, while 3 items wrap their
 * content.
 */
fun showStringDropdownPopup(
    activity: Activity, // Use Activity context
    anchorView: EditText,
    items: List<String>,
    fontMapping: Map<String, String>, // ✅ Font mapping
    itemHeight: Int = 100,
    maxVisibleItems: Int = 4,
    onItemSelected: (String?) -> Unit,
    backgroundDrawableResId: Int = R.drawable.white_background_dialog,
    onDismiss: (() -> Unit)? = null,
    updateArrowDirection: Boolean = false,
    arrowUpDrawableResId: Int = R.drawable.ic_arrow_up,
    arrowDownDrawableResId: Int = R.drawable.ic_down_arrow
) {
    val context = activity
    val popupWindow = PopupWindow(context)
    val listView = ListView(context)

    // ✅ Set Adapter with font
    val dropdownAdapter = FontDropDownAdapter(context, items, fontMapping)

    listView.adapter = dropdownAdapter
    listView.isVerticalScrollBarEnabled = true
    listView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
    listView.scrollIndicators = View.SCROLL_INDICATOR_RIGHT
    listView.setPadding(10, 10, 10, 10)

    popupWindow.contentView = listView
    // Width is read at call time, so the anchor must already be laid out; before layout a view's
    // width is 0.
    popupWindow.width = anchorView.width

    // ✅ Set popup height dynamically
    val popupHeight =
        if (items.size > maxVisibleItems) maxVisibleItems * itemHeight else items.size * itemHeight
    popupWindow.height = if (items.size > maxVisibleItems) popupHeight else WindowManager.LayoutParams.WRAP_CONTENT

    // A focusable popup takes key input, so the back key closes it and fires the dismiss listener.
    popupWindow.isFocusable = true
    popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, backgroundDrawableResId))

    // ✅ Click Listener
    listView.setOnItemClickListener { _, _, position, _ ->
        val selectedItem = items[position]
        // The callback runs before the font is applied, so the EditText still shows its old text
        // and typeface while onItemSelected executes.
        onItemSelected(selectedItem)
        applyFontToEditText(activity, anchorView, selectedItem, fontMapping)
        popupWindow.dismiss()
    }

    // ✅ Dismiss Listener
    popupWindow.setOnDismissListener {
        onDismiss?.invoke()
    }

    // ✅ Check if Activity is active
    if (!activity.isFinishing && !activity.isDestroyed) {
        // Showing is skipped for a finishing or destroyed activity, which has no usable window to
        // attach the popup to. The popup is then built but never shown.
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location) // Get anchor position

        val x = location[0] // X position
        val y = location[1] + anchorView.height // Y position + Bottom of anchor view

        // NO_GRAVITY makes x and y absolute screen coordinates, so the popup's top-left corner
        // sits at the anchor's bottom-left corner.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
    }
}

// ✅ Apply font to EditText
fun applyFontToEditText(
    activity: Activity,
    editText: EditText,
    fontName: String,
    fontMapping: Map<String, String>
) {
    // Only a name present in fontMapping is applied. A missing mapping, or a font that fails to
    // load from assets, is logged and leaves the EditText untouched, text included.
    val fontFile = fontMapping[fontName]
    if (fontFile != null) {
        try {
            val typeface = Typeface.createFromAsset(activity.assets, "raw/fonts/$fontFile")
            editText.typeface = typeface
            editText.setText(fontName) // Show selected font name
        } catch (e: Exception) {
            Log.e("FontError", "Font not found: $fontFile", e)
        }
    } else {
        Log.e("FontError", "Font mapping not found for: $fontName")
    }
}

fun showCategoryDropdown(
    context: Activity,
    anchorView: EditText,
    categoryList: List<CategoryItem>,
    onCategorySelected: (CategoryItem) -> Unit, // Callback to handle selection
    updateArrowDirection: Boolean = false
) {
    // Categories with a null title are left out of the list. A pick is mapped back with find, so
    // if two categories share a title the first one is always returned.
    val items = categoryList.mapNotNull { it.title } // Extracting title for display

    // true routes through showDropdown, which places the list above or below by free space and
    // flips the arrow. false uses showDropdownPopup, which always opens below the anchor and draws
    // no arrow.
    if (updateArrowDirection == true) {
        showDropdown(
            activity = context,
            anchorView = anchorView,
            items = items,
            onItemSelected = { selectedTitle ->
                val selectedCategory = categoryList.find { it.title == selectedTitle }
                selectedCategory?.let { onCategorySelected(it) } // Pass full object
            },
            onDismiss = {},
            updateArrowDirection = updateArrowDirection
        )
    } else {
        showDropdownPopup(
            activity = context,
            anchorView = anchorView,
            items = items,
            onItemSelected = { selectedTitle ->
                val selectedCategory = categoryList.find { it.title == selectedTitle }
                selectedCategory?.let { onCategorySelected(it) } // Pass full object
            },
            onDismiss = {}
        )
    }


}

fun showEventDropdown(
    context: Activity,
    anchorView: EditText,
    categoryList: List<EventType>,
    onCategorySelected: (EventType) -> Unit, // Callback to handle selection
    updateArrowDirection: Boolean = false
) {
    // Same flow as showCategoryDropdown, keyed on name: null names are dropped and duplicate names
    // resolve to the first EventType.
    val items = categoryList.mapNotNull { it.name } // Extracting name for display
    if (updateArrowDirection == true) {
        showDropdown(
            activity = context,
            anchorView = anchorView,
            items = items,
            onItemSelected = { selectedTitle ->
                val selectedCategory = categoryList.find { it.name == selectedTitle }
                selectedCategory?.let { onCategorySelected(it) } // Pass full object
            },
            onDismiss = {},
            updateArrowDirection = updateArrowDirection
        )
    } else {
        showDropdownPopup(
            activity = context,
            anchorView = anchorView,
            items = items,
            onItemSelected = { selectedTitle ->
                val selectedCategory = categoryList.find { it.name == selectedTitle }
                selectedCategory?.let { onCategorySelected(it) } // Pass full object
            },
            onDismiss = {}
        )
    }


}


fun showEventDropdownColorPallete(
    context: Activity,
    anchorView: EditText,
    categoryList: ArrayList<String>,
    onCategorySelected: (String) -> Unit, // Callback to handle selection
    updateArrowDirection: Boolean = false
) {
    // Entries are plain strings, so find returns a string equal to the pick, and the callback
    // receives that text.
    val items = categoryList.map { it } // Copy of the entries for display
    if (updateArrowDirection == true) {
        showDropdown(
            activity = context,
            anchorView = anchorView,
            items = items,
            onItemSelected = { selectedTitle ->
                val selectedCategory = categoryList.find { it == selectedTitle }
                selectedCategory?.let { onCategorySelected(it) }
            },
            onDismiss = {},
            updateArrowDirection = updateArrowDirection
        )
    } else {
        showDropdownPopup(
            activity = context,
            anchorView = anchorView,
            items = items,
            onItemSelected = { selectedTitle ->
                val selectedCategory = categoryList.find { it == selectedTitle }
                selectedCategory?.let { onCategorySelected(it) }
            },
            onDismiss = {}
        )
    }


}


/**
 * Plain-text dropdown using the platform simple_list_item_1 row. While the activity is alive the
 * list always opens below the anchor. When updateArrowDirection is true, the down arrow is set
 * both on opening and on dismiss.
 */
fun showDropdownPopup(
    activity: Activity, // Use Activity context for layout updates
    anchorView: EditText,
    items: List<String>,
    itemHeight: Int = 100, // Height per item in pixels
    maxVisibleItems: Int = 4, // Maximum visible items before scrolling
    onItemSelected: (String?) -> Unit, // Callback for item selection
    backgroundDrawableResId: Int = R.drawable.white_background_dialog, // Default background drawable resource
    onDismiss: (() -> Unit)? = null, // Optional callback on dismiss
    updateArrowDirection: Boolean = false, // ✅ Update arrow direction option
    arrowUpDrawableResId: Int = R.drawable.ic_arrow_up, // ✅ Arrow Up Drawable
    arrowDownDrawableResId: Int = R.drawable.ic_down_arrow // ✅ Arrow Down Drawable
) {
    val context = activity
    val popupWindow = PopupWindow(context)
    val listView = ListView(context)

    val dropdownAdapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
    listView.adapter = dropdownAdapter
    listView.isVerticalScrollBarEnabled = true
    listView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
    listView.scrollIndicators = View.SCROLL_INDICATOR_RIGHT
    listView.setPadding(10, 10, 10, 10)

    // ✅ Set content view for popup window
    popupWindow.contentView = listView

    // ✅ Set popup width based on anchor view
    popupWindow.width = anchorView.width

    // ✅ Set popup height dynamically
    val popupHeight =
        if (items.size > maxVisibleItems) maxVisibleItems * itemHeight else items.size * itemHeight
    // popupHeight becomes a fixed height only past maxVisibleItems; at or below it the list wraps
    // its rows. For example, 4 items with the defaults wrap rather than taking 400 px.
    popupWindow.height = if (items.size > maxVisibleItems) popupHeight else WindowManager.LayoutParams.WRAP_CONTENT

    popupWindow.isFocusable = true

    // ✅ Apply background drawable dynamically
    popupWindow.setBackgroundDrawable(
        ContextCompat.getDrawable(
            context,
            backgroundDrawableResId
        )
    )

    // ✅ Handle item selection
    listView.setOnItemClickListener { _, _, position, _ ->
        onItemSelected(items[position]) // Callback for selection
        popupWindow.dismiss() // Close the popup
    }

    // ✅ Set arrow drawable if enabled
    if (updateArrowDirection && anchorView != null) {
        // This call replaces all four compound drawables on the anchor, so any left, top or bottom
        // drawable it had is cleared.
        anchorView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(context, arrowDownDrawableResId),
            null
        )
    }

    // ✅ Handle dismiss event (✅ Arrow DOWN when popup closes)
    popupWindow.setOnDismissListener {
        onDismiss?.invoke() // Custom dismiss callback

        if (updateArrowDirection && anchorView != null) {
            anchorView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(activity, arrowDownDrawableResId),
                null
            )
        }
    }

    // ✅ Show popup only while the activity is alive
    if (!activity.isFinishing && !activity.isDestroyed) {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location) // Get anchor position

        val x = location[0] // X position
        val y = location[1] + anchorView.height // Y position + Bottom of anchor view

        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
    }
}

/**
 * Dropdown that picks its side by free screen space and points the anchor's arrow to match. The
 * popup is shown only inside the updateArrowDirection branch, and only if one side has more room
 * than popupHeight. Every caller in this file passes true.
 */
fun showDropdown(
    activity: Activity, // Use Activity context for layout updates
    anchorView: EditText,
    items: List<String>,
    itemHeight: Int = 100, // Height per item in pixels
    maxVisibleItems: Int = 4, // Maximum visible items before scrolling
    onItemSelected: (String?) -> Unit, // Callback for item selection
    backgroundDrawableResId: Int = R.drawable.white_background_dialog, // Default background drawable resource
    onDismiss: (() -> Unit)? = null, // Optional callback on dismiss
    updateArrowDirection: Boolean = false, // ✅ Update arrow direction option
    arrowUpDrawableResId: Int = R.drawable.ic_arrow_up, // ✅ Arrow Up Drawable
    arrowDownDrawableResId: Int = R.drawable.ic_down_arrow // ✅ Arrow Down Drawable
) {
    val context = activity
    val popupWindow = PopupWindow(context)
    val listView = ListView(context)

    val dropdownAdapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
    listView.adapter = dropdownAdapter
    listView.isVerticalScrollBarEnabled = true
    listView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
    listView.scrollIndicators = View.SCROLL_INDICATOR_RIGHT
    listView.setPadding(10, 10, 10, 10)

    // ✅ Set content view for popup window
    popupWindow.contentView = listView

    // ✅ Set popup width based on anchor view
    popupWindow.width = anchorView.width

    // ✅ Set popup height dynamically
    val popupHeight =
        if (items.size > maxVisibleItems) maxVisibleItems * itemHeight else items.size * itemHeight
    popupWindow.height = if (items.size > maxVisibleItems) popupHeight else WindowManager.LayoutParams.WRAP_CONTENT

    popupWindow.isFocusable = true

    // ✅ Apply background drawable dynamically
    popupWindow.setBackgroundDrawable(
        ContextCompat.getDrawable(
            context,
            backgroundDrawableResId
        )
    )

    // ✅ Handle item selection
    listView.setOnItemClickListener { _, _, position, _ ->
        onItemSelected(items[position]) // Callback for selection
        popupWindow.dismiss() // Close the popup
    }

    // ✅ Intelligent positioning (up or down)
    if (updateArrowDirection) {
        val anchorLocation = IntArray(2)
        anchorView.getLocationOnScreen(anchorLocation) // Get anchor position
        val anchorHeight = anchorView.height // Anchor height
        // Screen height comes from the display metrics of the activity's resources and is compared
        // with the anchor's raw screen coordinates.
        val screenHeight = activity.resources.displayMetrics.heightPixels // Screen height

        // Example: a 2000 px screen with an anchor whose top is at 1700 and that is 100 px tall
        // leaves 200 px below. With 6 items popupHeight is 400, so the list goes above, at y =
        // 1700 - 400 = 1300.
        val spaceBelow =
            screenHeight - anchorLocation[1] - anchorHeight // Space below the anchor view
        val spaceAbove = anchorLocation[1] // Space above the anchor view

        // popupHeight is compared even when fewer items use WRAP_CONTENT, so 3 items still need
        // more than 300 px of room. When neither side fits, nothing is shown and the arrow is left
        // as it was.
        if (spaceBelow > popupHeight) {
            // ✅ Show dropdown below the anchor view
            popupWindow.showAsDropDown(anchorView)

            // ✅ Update arrow direction (down arrow)
            anchorView?.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(context, arrowDownDrawableResId), null
            )
        } else if (spaceAbove > popupHeight) {
            // ✅ Show dropdown above the anchor view
            val x = anchorLocation[0] // X position
            // Places the list so its bottom meets the anchor's top, which holds when the popup is
            // exactly popupHeight tall.
            val y = anchorLocation[1] - popupHeight // Y position minus popup height
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)

            // ✅ Update arrow direction (up arrow)
            anchorView?.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(context, arrowUpDrawableResId), null
            )
        }
    }

    // ✅ Handle dismiss event
    popupWindow.setOnDismissListener {
        // Runs on every close, whether from a pick or from any other dismissal, and puts the down
        // arrow back.
        onDismiss?.invoke() // Custom dismiss callback
        if (updateArrowDirection) {
            anchorView?.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(activity, arrowDownDrawableResId), null
            ) // Reset arrow to down
        }
    }


}


/**
 * Keeps only digits (Char.isDigit, which also accepts non-ASCII digits) and groups them 3-3-4 as
 * they grow: "41655" gives "416-55", and "(416) 555-1234" gives "416-555-1234". Digits past the
 * tenth are dropped, and input with no digits returns "".
 */
fun formatCanadianPhoneNumber(number: String): String {
    val digitsOnly = StringBuilder()

    for (ch in number) {
        if (ch.isDigit()) {
            digitsOnly.append(ch)
        }
    }

    return when (digitsOnly.length) {
        in 1..3 -> digitsOnly.toString()
        in 4..6 -> "${digitsOnly.substring(0, 3)}-${digitsOnly.substring(3)}"
        in 7..10 -> "${digitsOnly.substring(0, 3)}-${
            digitsOnly.substring(
                3,
                6
            )
        }-${digitsOnly.substring(6)}"

        else -> if (digitsOnly.length > 10) {
            "${digitsOnly.substring(0, 3)}-${digitsOnly.substring(3, 6)}-${
                digitsOnly.substring(
                    6,
                    10
                )
            }"
        } else digitsOnly.toString()
    }
}

/**
 * Removes only whitespace, parentheses and hyphens; other characters such as '+' or '.' stay, so
 * "+1 (416) 555-1234" gives "+14165551234".
 */
fun cleanPhoneNumber(phone: String): String {
    return phone.replace(Regex("[\\s()-]"), "")
}

/**
 * Renders the instant in the device zone as abbreviated month, two-digit day and year, then a
 * literal '%', then 12-hour time with an AM or PM marker. Only DateTimeParseException is caught.
 */
fun convertUtcToLocal(utcDate: String): String {
    return try {
        val formatter =
            DateTimeFormatter.ofPattern("MMM dd, yyyy%hh:mm a", Locale.US)
        // Instant.parse only accepts ISO-8601 instants with a zone marker such as a trailing 'Z';
        // the result is rendered in the device zone.
        val localDateTime = LocalDateTime.ofInstant(
            Instant.parse(utcDate),
            ZoneId.systemDefault()
        )
        localDateTime.format(formatter)
    } catch (e: DateTimeParseException) {
        e.printStackTrace()
        // On a parse failure, the text before the first 'T' is returned, keeping the date part of
        // an ISO-like string. Input without a 'T' gives "".
        if (utcDate.contains("T")) utcDate.split("T")[0] else ""
    }
}

// Function to update button selection
fun setButtonSelection(
    context: Context,
    selectedButton: TextView,
    unselectedButton: TextView
) {
    // Set selected button styles
    selectedButton.backgroundTintList = ColorStateList.valueOf(
        ContextCompat.getColor(
            context,
            R.color.primary_color
        )
    )
    // Tinting keeps each button's background shape while swapping colors. A two-option toggle
    // calls this with the two views swapped each time the choice changes.
    selectedButton.setTextColor(ContextCompat.getColor(context, R.color.white))

    // Set unselected button styles
    unselectedButton.backgroundTintList = ColorStateList.valueOf(
        ContextCompat.getColor(
            context,
            R.color.button_unselected
        )
    )
    unselectedButton.setTextColor(ContextCompat.getColor(context, R.color.black))
}


/**
 * Reads the error body as JSON into APIError and returns its error part. This consumes the OkHttp
 * body stream, so the body cannot be read again afterwards. Malformed JSON makes Gson throw, and
 * nothing here catches it.
 */
fun parseError(errorBody: ResponseBody): APIError.Error? {
    return Gson().fromJson<APIError>(
        errorBody.charStream(),
        APIError::class.java
    ).error
}

/**
 * True only when the active network reports cellular, Wi-Fi or Ethernet transport. Other
 * transports, no active network, or a missing ConnectivityManager give false. Only the transport
 * is checked, not whether the network actually reaches the internet.
 */
fun phoneIsOnline(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    if (connectivityManager != null) {
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    true
                }

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    true
                }

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    true
                }

                else -> {
                    false
                }
            }
        }
    }
    return false
}

/**
 * phoneIsOnline for this context. A value of extension function type, so it is called both as
 * context.checkInternetConnection() and as checkInternetConnection(context).
 */
val checkInternetConnection: Context.() -> Boolean = { phoneIsOnline(this) }

/**
 * Shows the shared LoadingDialog; called both as activity.showLoader() and as showLoader(activity).
 */
val showLoader: Activity.() -> Unit = { LoadingDialog.getLoader().showLoader(this) }

/**
 * Dismisses the shared LoadingDialog; called both as activity.hideLoader() and as
 * hideLoader(activity).
 */
val hideLoader: Activity.() -> Unit = { LoadingDialog.getLoader().dismissLoader() }

fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * Opens the system picker for the given MIME type, such as any image; the launcher gets the picked
 * uri.
 */
fun openGallery(resultLauncher: ActivityResultLauncher<String>, type: String) {
    resultLauncher.launch(type)
}

fun compressImage(filePath: String?): String = MyUtils.compressImage(filePath)

fun getRealPathFromUri(context: Context, uri: Uri?): File? = MyUtils.getRealPathFromUri(context, uri)

/**
 * Formats the current time in UTC with a literal 'T' and 'Z'. Locale.ENGLISH keeps the digits
 * ASCII, and because each call builds a new SimpleDateFormat, no instance is shared across
 * threads.
 */
fun getCurrentDateUTC(): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.ENGLISH)
    dateFormat.timeZone = TimeZone.getTimeZone("UTC") // Format in UTC
    printLog("ddddd  :   ${dateFormat.format(Date())}")
    return dateFormat.format(Date())
}

/**
 * Reads the stored user JSON under the USER_DATA key. A missing SharedPref instance, or a null or
 * empty string, gives null. Otherwise Gson decodes the string, and malformed JSON makes it throw.
 */
fun getUserData(): UserAuthResponseData? {
    val userString =
        SharedPref.getInstance()?.getString(AppConstants.PrefConstants.USER_DATA.value)
    return if (userString.isNullOrEmpty()) null else Gson().fromJson(
        userString,
        UserAuthResponseData::class.java
    )
}


/**
 * When no user is stored, id is null and toString turns it into the text "null", so callers get a
 * String in every case.
 */
fun getUserId(): String {
    val data = getUserData()
    val id = data?.id
    return id.toString()
}

/**
 * Parses the receiver with the given pattern in Locale.US and compares the result with today's
 * date in the device zone. A parse failure returns false, but an invalid pattern throws from
 * ofPattern, which sits outside the try.
 */
fun String.isToday(dateFormat: String): Boolean {
    val formatter = DateTimeFormatter.ofPattern(dateFormat, Locale.US)
    return try {
        val date = LocalDate.parse(this, formatter)
        date == LocalDate.now() // API date == Today's date
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}


/**
 * The body is empty, so messages passed here, such as the one from getCurrentDateUTC, are
 * discarded.
 */
fun printLog(message: String) {
}
