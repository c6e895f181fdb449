/*
 * Describes one file by owning model name and id, file name, extension, type and id, plus a file
 * string and an Android Uri.
 */
package com.garvanix.model

import android.net.Uri

data class Images(
    val model_name: String? = null,
    val model_id: String? = null,
    val file_name: String? = null,
    val file_extension: String? = null,
    val file_type: String? = null,
    val id: Int? = null,
    val file: String? = null,
    val uri: Uri? = null,
)
