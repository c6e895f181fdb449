/*
 * Reads an image URL string stored under the JSON key "1"; null when absent.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

data class ImageGet(
    @SerializedName("1")
    val url: String? = null
)
