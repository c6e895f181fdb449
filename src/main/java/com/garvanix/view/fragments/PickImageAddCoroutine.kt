/*
 * A main-thread step that appends the processed images to the selection, refreshes the upload list
 * and hides the loader.
 */
package com.garvanix.view.fragments

import com.garvanix.base.utils.hideLoader

internal class PickImageAddCoroutine(
    private val digitalStore: DigitalStoreActivity,
    private val processedImages: List<com.garvanix.model.MediaItem>
) {
    fun run() {
        digitalStore.selectedMedia.addAll(processedImages)
        digitalStore.uploadAdapter.notifyDataSetChanged()
        digitalStore.requireActivity().hideLoader()
    }
}
