package com.garvanix.base.utils

import android.graphics.Typeface
import android.text.InputType
import android.widget.EditText
import android.widget.ImageView
import com.garvanix.R

object CustomToast {

    /**
     * Shows or masks the password in editText and swaps the eye icon to match. Changing the input
     * type resets the font, so typeface is applied again.
     */
    fun passwordShow(editText: EditText, isVisible: Boolean, imageView: ImageView, typeface: Typeface) {
        // Both keep TYPE_CLASS_TEXT; only the variation flag switches between shown and masked
        // characters.
        editText.inputType = if (isVisible) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        imageView.setImageResource(if (isVisible) R.drawable.eyeopen else R.drawable.eyeslash)
        // Order matters: set before the inputType assignment, the typeface would be lost.
        editText.typeface = typeface
    }
}
