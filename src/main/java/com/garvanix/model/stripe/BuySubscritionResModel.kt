/*
 * Models a subscription response's top-level JSON, wrapping the parsed subscription details with
 * outcome fields.
 */
package com.garvanix.model.stripe

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, success is non-null and stays false when the key is absent.
 */
data class BuySubscritionResModel(

    @field:SerializedName("badge")
    val badge: Int? = null,

    @field:SerializedName("data")
    val data: BuySubscritionData? = null,

    @field:SerializedName("success")
    val success: Boolean = false,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: Int? = null,

)
