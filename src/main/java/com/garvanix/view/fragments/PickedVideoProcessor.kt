/*
 * Checks picked video URIs against the video cap and a duration limit, then hands the accepted
 * paths to PickedVideosApplier on the main thread. Snackbar notices for the cap and for long
 * videos are also posted to Main. selectedMedia is only read here and is changed afterwards by the
 * applier.
 */
package com.garvanix.view.fragments

import android.net.Uri
import com.garvanix.R
import com.garvanix.base.CommonMethods
import com.garvanix.base.utils.AppConstants
import com.garvanix.model.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.MyUtils

// Processes picked video URIs and validates them
class PickedVideoProcessor(
    private val store: DigitalStoreActivity,
    private val videoUris: List<Uri>
) {
    suspend fun run() {
        val processedVideos = ArrayList<MediaItem>()
        // The counter starts at the videos already selected and grows only with accepted items.
        // For example, with MAX_VIDEOS 3 and 2 selected, the first valid URI is accepted, and the
        // next one shows the limit notice and stops the loop.
        var currentVideoCount = store.selectedMedia.count { it.type == AppConstants.MediaType.VIDEO }

        for (uri in videoUris) {
            if (currentVideoCount >= store.MAX_VIDEOS) {
                withContext(Dispatchers.Main) { pickVideoLimitReached() }
                break
            }

            val realPath = CommonMethods.getRealPathFromVideoUri(store.requireContext(), uri)?.absolutePath
            val duration = CommonMethods.getVideoDuration(store.requireContext(), uri)

            // A duration of 31 or more skips only this URI with a notice, and the loop moves on to
            // the rest.
            if (duration >= 31) {
                withContext(Dispatchers.Main) { VideoTooLongNotifier(store).run() }
                continue
            }

            // URIs whose path cannot be resolved are dropped without a message and do not count
            // toward the cap.
            if (realPath != null) {
                processedVideos.add(MediaItem(realPath, AppConstants.MediaType.VIDEO))
                currentVideoCount++
            }
        }

        // This runs even when nothing was accepted, so the applier still hides the loader.
        withContext(Dispatchers.Main) {
            PickedVideosApplier(store, processedVideos).run()
        }
    }

    // Tells the user that no more videos can be added
    private fun pickVideoLimitReached() {
        MyUtils.showSnackBar(
            store.requireActivity(),
            store.getString(R.string.you_can_only_upload_up_to_videos, store.MAX_VIDEOS.toString())
        )
    }
}
