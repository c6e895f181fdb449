/*
 * Handles a font colour chosen by name. A choice that matches a white or black background is
 * replaced, and then the final colour's name is shown.
 */
package com.garvanix.view.fragments

internal class FontColorSelected(
    private val activity: DigitalStoreActivity,
    private val colorMap: Map<String, String>) : (String) -> Unit {

    override fun invoke(selectedFontColorName: String) {
        activity.selectedFontColor = colorMap[selectedFontColorName] ?: "#000000"
        // The background comes from the label text, not the activity field, so a label that is not
        // in the map counts as white.
        val selectedBgColor: String = colorMap[activity.binding.backgroundColorTv.text.toString().trim()] ?: "#FFFFFF"

        // Shown font colour must differ from a white or black background
        val newSelectedBgColor: String = if (selectedBgColor == "#FFFFFF" && activity.selectedFontColor == "#FFFFFF") {
            // The replacement is the map's first non-white value, and its name is found again by
            // reverse lookup, defaulting to Black.
            colorMap.values.firstOrNull { it != "#FFFFFF" } ?: "#000000"
        } else if (selectedBgColor == "#000000" && activity.selectedFontColor == "#000000") {
            colorMap.values.firstOrNull { it != "#000000" } ?: "#FFFFFF"
        } else {
            activity.selectedFontColor
        }

        activity.selectedFontColor = newSelectedBgColor
        val newSelectedBgColorName: String = colorMap.entries.find { it.value == newSelectedBgColor }?.key ?: "Black"
        activity.binding.fontColorTv.setText(newSelectedBgColorName)
    }
}
