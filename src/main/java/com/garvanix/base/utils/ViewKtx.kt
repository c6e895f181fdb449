/*
 * Extension helpers for Android views: snackbar messages, enable and visibility toggles,
 * backgrounds, and showing or hiding the soft keyboard through InputMethodManager.
 */
package com.garvanix.base.utils

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.garvanix.R
import com.garvanix.app.MyApp
import com.google.android.material.snackbar.Snackbar

fun View.showSnackBar(message: String?) {
    // A null message falls back to the generic error string from the application instance.
    if (message != null)
        Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
    else
        Snackbar.make(this, MyApp.getInstance().getString(R.string.error_something_went_wrong), Snackbar.LENGTH_LONG).show()
}

fun View.setViewEnableState(enable: Boolean) {
    if (!enable) {
        isEnabled = false
        // A disabled view is dimmed to 30% opacity. setViewEnableStateNew below changes only
        // isEnabled and leaves alpha as it is.
        alpha = 0.3f
    } else {
        isEnabled = true
        alpha = 1f
    }
}

fun View.setViewEnableStateNew(enable: Boolean) {
    isEnabled = enable
}


fun EditText.setEditTextEnableState(enable: Boolean) {
    // Blocks focus and hides the cursor but does not change isEnabled.
    isCursorVisible = enable
    isFocusable = enable
    isFocusableInTouchMode = enable
}

fun View.openKeypad() {
    val imm: InputMethodManager? = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
    this.requestFocus()
    // Focus is requested first, and the keyboard is shown 200 ms later. If the service lookup
    // returned null, the !! throws inside the posted callback.
    postDelayed({
        imm!!.showSoftInput(this, 0)
    }, 200)
}

fun View.closeKeypad() {
    val imm: InputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}


fun View.visibilityVisible(){
    this.visibility = View.VISIBLE
}

fun View.visibilityInVisible(){
    this.visibility = View.INVISIBLE
}

fun View.visibilityGone(){
    this.visibility = View.GONE
}

fun View.setBackgroundResourceImage(drawable: Int) {
    this.background = ContextCompat.getDrawable(context, drawable);
}

fun View.hideKeyboard() {
    // Does the same as closeKeypad, except that any exception is caught and its stack trace
    // printed.
    try {
        val inputMethodManager = context.getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
