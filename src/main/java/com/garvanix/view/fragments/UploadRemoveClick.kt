/*
 * Click handler for the media item at a fixed position. S3 items with a media id go through a
 * delete call, and every other item is only removed from the adapter.
 */
package com.garvanix.view.fragments

import android.view.View

internal class UploadRemoveClick(
    private val activity: DigitalStoreActivity,
    private val pos: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        if (activity.selectedMedia[pos].isFromS3) {
            if (activity.selectedMedia[pos].mediaId != null) {
                activity.deleteStoreImages(activity.selectedMedia[pos].mediaId!!)
            } else {
                activity.removeImageFromAdapter(pos)
            }
        } else {
            activity.removeImageFromAdapter(pos)
        }
    }
}
