package com.garvanix.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the s3-upload endpoint: the uploaded files' URLs, in upload order.
 */
data class S3ImageUploadResponse(
    @SerializedName("data")
    val data: ArrayList<String>? = null
) : BaseResponseModel()
