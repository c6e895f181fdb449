/*
 * Hands the saved photo file to the store screen's crop step when run is called.
 */
package com.garvanix.view.fragments

import java.io.File

internal class CapturePhotoCropCoroutine(
    private val digitalStore: DigitalStoreActivity,
    private val newImage: File
) {
    fun run() {
        digitalStore.startCropActivity(newImage)
    }
}
