/*
 * Reads the path and duration of the store's videoUri on the caller's dispatcher, then passes them
 * to RecordedVideoHandler on Main. If any exception is thrown, RecordVideoFailureNotifier runs
 * there instead.
 */
package com.garvanix.view.fragments

import com.garvanix.base.CommonMethods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Processes a recorded video URI
class RecordedVideoProcessor(
    private val store: DigitalStoreActivity
) {
    suspend fun run() {
        try {
            val realPath = CommonMethods.getRealPathFromVideoUri(store.requireContext(), store.videoUri)?.absolutePath
            // A null videoUri throws here and ends in the catch, which shows the failure message.
            val duration = CommonMethods.getVideoDuration(store.requireContext(), store.videoUri!!)

            withContext(Dispatchers.Main) {
                RecordedVideoHandler(duration, store, realPath).run()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                RecordVideoFailureNotifier(store).run()
            }
        }
    }
}
