/*
 * Turns picked image URIs into compressed image entries, capped at MAX_IMAGES together with images
 * already selected. It then passes the batch to PickImageAddCoroutine on the main thread. File
 * lookup and compression run in the caller's context.
 */
package com.garvanix.view.fragments

import kotlinx.coroutines.withContext

internal class PickImageProcessCoroutine(
    private val digitalStore: DigitalStoreActivity,
    private val imageUris: List<android.net.Uri>
) {
    suspend fun run() {
        val processedImages = mutableListOf<com.garvanix.model.MediaItem>()
        // Only IMAGE_ALL entries count toward the cap, so other media already selected leaves the
        // image slots free.
        var currentImageCount =
            digitalStore.selectedMedia.count { it.type == com.garvanix.base.utils.AppConstants.MediaType.IMAGE_ALL }

        for (uri in imageUris) {
            // Checked before each URI. With MAX_IMAGES 5, 3 already selected and 4 picked, two are
            // added, the third shows the message and the fourth is never read. Picking exactly two
            // shows no message.
            if (currentImageCount >= digitalStore.MAX_IMAGES) {
                // limit reached: show the error and skip the remaining images
                withContext(kotlinx.coroutines.Dispatchers.Main) {
                    PickImageLimitCoroutine(digitalStore).run()
                }
                break
            }

            val file =
                com.garvanix.base.CommonMethods.getRealPathFromUri(
                    digitalStore.requireContext(),
                    uri
                )
            // A URI with no resolvable file is skipped and not counted, so its slot stays open for
            // the next URI.
            file?.absolutePath?.let { filePath ->
                val compressedFilePath =
                    com.garvanix.base.CommonMethods.compressImage(filePath).toString()
                android.util.Log.e("pickImageLauncher", compressedFilePath)
                processedImages.add(
                    com.garvanix.model.MediaItem(
                        compressedFilePath,
                        com.garvanix.base.utils.AppConstants.MediaType.IMAGE_ALL
                    )
                )
                currentImageCount++
            }
        }

        // Runs even when nothing was processed or the loop stopped early, so the loader is still
        // hidden.
        withContext(kotlinx.coroutines.Dispatchers.Main) {
            PickImageAddCoroutine(digitalStore, processedImages).run()
        }
    }
}
