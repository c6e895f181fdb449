package com.garvanix.model

import com.garvanix.model.response.UserDetails
import com.google.gson.annotations.SerializedName

/**
 * Reply of update-vendor-details: the saved vendor details under "data".
 */
data class VendorRegistrationModel(
    @SerializedName("data")
    val data: UserDetails? = null
) : BaseResponseModel()
