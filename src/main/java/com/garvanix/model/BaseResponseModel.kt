/*
 * Shared response fields, filled by Gson from the message, status, success and badge keys and
 * inherited by CategoryData and CategoryDetails.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

open class BaseResponseModel(
        @field:SerializedName("message")
        var message: String? = null,

        @field:SerializedName("status")
        var status: Int? = null,

        @field:SerializedName("success")
        var success: Boolean = false,

        @field:SerializedName("badge")
        var badge: Int? = null
)
