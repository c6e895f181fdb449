/*
 * Wraps a Categories payload under the JSON key data, extending BaseResponseModel.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

data class UserCategories(
    @SerializedName("data")
    val data: Categories? = null
) : BaseResponseModel()
