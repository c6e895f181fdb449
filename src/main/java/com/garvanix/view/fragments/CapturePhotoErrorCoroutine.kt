/*
 * Reports an image-processing failure: it shows the error text in a snackbar on the host activity
 * and then hides the loader.
 */
package com.garvanix.view.fragments

import com.garvanix.base.utils.hideLoader

internal class CapturePhotoErrorCoroutine(
    private val digitalStore: DigitalStoreActivity
) {
    fun run() {
        unnamed.MyUtils.showSnackBar(
            digitalStore.requireActivity(),
            digitalStore.getString(com.garvanix.R.string.error_processing_image),
        )
        digitalStore.requireActivity().hideLoader()
    }
}
