/*
 * Handles a background colour chosen by name. It stores the looked-up hex value on the activity
 * and shows the name, then checks the font colour so text is not left white on white or black on
 * black.
 */
package com.garvanix.view.fragments

internal class BgColorSelected(
    private val activity: DigitalStoreActivity,
    private val colorMap: Map<String, String>,
    private val fontColorMap: MutableList<String>) : (String) -> Unit {

    override fun invoke(selectedBgColorName: String) {
        // Names missing from the map fall back to white.
        activity.selectedBgColor = colorMap[selectedBgColorName] ?: "#FFFFFF"
        activity.binding.backgroundColorTv.setText(selectedBgColorName)
        // Avoid the font colour matching a white or black background
        when {
            activity.selectedBgColor == "#FFFFFF" && activity.selectedFontColor == "#FFFFFF" -> {
                // Removing the clashing value lets first() return some other colour, and the
                // removal stays in this list for later picks.
                fontColorMap.remove("#FFFFFF")
                activity.selectedFontColor = fontColorMap.first()
                activity.binding.fontColorTv.setText(activity.getFontColorName(activity.selectedFontColor))
            }
            activity.selectedBgColor == "#000000" && activity.selectedFontColor == "#000000" -> {
                fontColorMap.remove("#000000")
                activity.selectedFontColor = fontColorMap.first()
                activity.binding.fontColorTv.setText(activity.getFontColorName(activity.selectedFontColor))
            }
            else -> {
                activity.binding.fontColorTv.setText(activity.getFontColorName(activity.selectedFontColor))
            }
        }
    }
}
