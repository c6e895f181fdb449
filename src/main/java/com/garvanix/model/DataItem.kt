/*
 * Holds a list of plans plus separate Apple and Android content strings, each null unless set.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName("plans")
    val plans: ArrayList<Plans>? = null,
    @SerializedName("apple_content")
    val appleContent: String? = null,
    @SerializedName("android_content")
    val androidContent: String? = null
)
