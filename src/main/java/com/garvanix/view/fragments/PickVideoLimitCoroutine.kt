/*
 * Shows a snackbar saying that at most MAX_VIDEOS videos can be uploaded, with the count formatted
 * into the message.
 */
package com.garvanix.view.fragments

internal class PickVideoLimitCoroutine(
    private val digitalStore: DigitalStoreActivity
) {
    fun run() {
        unnamed.MyUtils.showSnackBar(
            digitalStore.requireActivity(),
            digitalStore.getString(
                com.garvanix.R.string.you_can_only_upload_up_to_videos,
                digitalStore.MAX_VIDEOS.toString()
            )
        )
    }
}
