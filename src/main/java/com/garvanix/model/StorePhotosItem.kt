package com.garvanix.model

import com.google.gson.annotations.SerializedName

/**
 * One stored store photo or video; type is "image" or "video".
 */
data class StorePhotosItem(
    @field:SerializedName("id")
    val id: Int? = null,
    @field:SerializedName("image")
    val image: String? = null,
    @field:SerializedName("type")
    val type: String? = null
)
