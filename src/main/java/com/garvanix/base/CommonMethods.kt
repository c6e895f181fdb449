package com.garvanix.base

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Patterns
import androidx.core.content.FileProvider
import java.io.File
import unnamed.MyUtils

/**
 * The media, file and network helpers the screens share. Most delegate to MyUtils and AppUtility.
 */
object CommonMethods {

    fun phoneIsOnline(context: Context): Boolean = com.garvanix.base.utils.phoneIsOnline(context)

    fun getCurrentDateUTC(): String = com.garvanix.base.utils.getCurrentDateUTC()

    fun createImageFile(context: Context): File? = MyUtils.createImageFile(context)

    fun changeImageOrientation(photoPath: String?, bitmap: Bitmap): Bitmap =
        MyUtils.changeImageOrientation(photoPath, bitmap)

    fun createFileFromBitMap(bitmap: Bitmap): File? = MyUtils.createFileFromBitMap(bitmap)

    fun compressImage(filePath: String?): String = MyUtils.compressImage(filePath)

    fun getRealPathFromUri(context: Context, uri: Uri?): File? = MyUtils.getRealPathFromUri(context, uri)

    /**
     * Copies the video behind uri to a temporary file, as getRealPathFromUri does for images.
     */
    fun getRealPathFromVideoUri(context: Context, uri: Uri?): File? = MyUtils.getRealPathFromUri(context, uri)

    /**
     * Scales bitmap to exactly newWidth × newHeight; the aspect ratio is not kept.
     */
    fun getResizedBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap? =
        Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)

    /**
     * The length of the video behind uri in whole seconds, 0 when it cannot be read.
     */
    fun getVideoDuration(context: Context, uri: Uri): Long {
        // Released in finally, so the retriever is freed on failure as well.
        val retriever = MediaMetadataRetriever()
        return try {
            // setDataSource throws for a uri it cannot open; the catch turns that into 0. The
            // duration metadata is in milliseconds and integer division drops the rest: 59,999 ms
            // gives 59. A missing or non-numeric value counts as 0.
            retriever.setDataSource(context, uri)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) / 1000
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        } finally {
            retriever.release()
        }
    }

    /**
     * A new empty file in the app's external files folder, e.g. video_<time>.mp4, as a FileProvider
     * uri that a camera app can write to.
     */
    fun createMediaFileUri(context: Context, type: String, extension: String): Uri {
        // getExternalFilesDir(null) is the app's own external folder, which needs no storage
        // permission.
        val file = File(context.getExternalFilesDir(null), "${type}_${System.currentTimeMillis()}.$extension")
        // The authority must match a FileProvider declared in the manifest as <package>.provider
        // whose paths cover this folder. Otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    }

    /**
     * A list dialog titled title; onItemSelected gets the index of the tapped item.
     */
    fun showMediaPickerDialog(context: Context, title: String, items: Array<String>, onItemSelected: (Int) -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(items) { dialog, which ->
                dialog.dismiss()
                // The dialog is dismissed before the callback, so it is gone whatever the callback
                // opens.
                onItemSelected(which)
            }
            .show()
    }

    /**
     * matches() needs the whole string to be a web address; a link with words around it is
     * rejected.
     */
    fun isValidWebsiteLink(link: String): Boolean = Patterns.WEB_URL.matcher(link).matches()
}
