/*
 * Decides on the main thread whether one recorded video joins the store's selection. A video that
 * is too long, or one that would go over the cap, only shows a snackbar; otherwise its path goes
 * to handleMediaAddition.
 */
package com.garvanix.view.fragments

import com.garvanix.R
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.hideLoader
import unnamed.MyUtils

// Handles the validation of a recorded video
class RecordedVideoHandler(
    private val duration: Long,
    private val store: DigitalStoreActivity,
    private val realPath: String?
) {
    fun run() {
        // This uses the same threshold as picked videos, so a duration of 31 or more is rejected.
        if (duration >= 31) {
            MyUtils.showSnackBar(store.requireActivity(), store.getString(R.string.video_should_be_less_than_60_seconds))
        } else {
            val currentVideoCount = store.selectedMedia.count { it.type == AppConstants.MediaType.VIDEO }
            if (currentVideoCount >= store.MAX_VIDEOS) {
                MyUtils.showSnackBar(
                    store.requireActivity(),
                    store.getString(R.string.you_can_only_upload_up_to_videos, store.MAX_VIDEOS.toString())
                )
            } else {
                // A null path adds nothing and shows no message.
                realPath?.let {
                    store.handleMediaAddition(it, AppConstants.MediaType.VIDEO)
                }
            }
        }
        // This runs after every branch, so the loader is cleared whichever outcome occurred.
        store.requireActivity().hideLoader()
    }
}
