/*
 * Shrinks a captured bitmap to 400 by 400 and writes it to a file. It then switches to the main
 * thread to start cropping, and any failure runs the error path there instead.
 */
package com.garvanix.view.fragments

import android.graphics.Bitmap

import com.garvanix.base.CommonMethods

import kotlinx.coroutines.withContext

internal class CapturePhotoProcessCoroutine(
    private val digitalStore: DigitalStoreActivity,
    private val bitmap: Bitmap
) {
    suspend fun run() {
        try {
            val resizedBitmap = CommonMethods.getResizedBitmap(bitmap, 400, 400)
            // If either helper returns null, the !! throws, and the catch below turns that into
            // the error snackbar.
            val newImage = CommonMethods.createFileFromBitMap(resizedBitmap!!)!!

            withContext(kotlinx.coroutines.Dispatchers.Main) {
                CapturePhotoCropCoroutine(digitalStore, newImage).run()
            }
        } catch (e: Exception) {
            withContext(kotlinx.coroutines.Dispatchers.Main) {
                CapturePhotoErrorCoroutine(digitalStore).run()
            }
        }
    }
}
