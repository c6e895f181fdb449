/*
 * Passes the chosen font name to the activity, which applies it to the text field.
 */
package com.garvanix.view.fragments

internal class FontNameSelected(private val activity: DigitalStoreActivity) : (String) -> Unit {
    override fun invoke(selectedFontName: String) {
        activity.setFontToET(selectedFontName)
    }
}
