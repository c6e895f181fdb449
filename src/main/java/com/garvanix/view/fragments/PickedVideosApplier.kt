/*
 * Appends the accepted videos to the store's selection, refreshes the upload list and hides the
 * loader, all on the main thread.
 */
package com.garvanix.view.fragments

import com.garvanix.base.utils.hideLoader
import com.garvanix.model.MediaItem

// Applies processed videos and updates UI
class PickedVideosApplier(
    private val store: DigitalStoreActivity,
    private val processedVideos: List<MediaItem>
) {
    fun run() {
        store.selectedMedia.addAll(processedVideos)
        // A full refresh covers a batch of any size, including an empty one.
        store.uploadAdapter.notifyDataSetChanged()
        store.requireActivity().hideLoader()
    }
}
