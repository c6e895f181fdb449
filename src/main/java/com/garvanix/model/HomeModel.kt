/*
 * Gson mapping of a home response: an integer badge, a Datum payload, and success, message and
 * status fields.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys missing from the JSON stay null.
 */
data class HomeModel(
    @SerializedName("badge")
    val badge: Int? = null,
    @SerializedName("data")
    val data: Datum? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String?=null,
    @SerializedName("status")
    val status: Int? = null
)
