/*
 * Shows a snackbar saying recording failed and hides the loader; RecordedVideoProcessor runs it on
 * the main thread when processing the recording throws.
 */
package com.garvanix.view.fragments

import com.garvanix.R
import com.garvanix.base.utils.hideLoader
import unnamed.MyUtils

// Notifies when video recording fails
class RecordVideoFailureNotifier(private val store: DigitalStoreActivity) {
    fun run() {
        MyUtils.showSnackBar(store.requireActivity(), store.getString(R.string.failed_to_record_video))
        store.requireActivity().hideLoader()
    }
}
