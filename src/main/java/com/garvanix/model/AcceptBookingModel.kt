/*
 * Response whose JSON "data" maps to ResponseBookingData; if it is missing, the value stays null.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

data class AcceptBookingModel(
    @SerializedName("data")
    val `data`: ResponseBookingData? = null
) : BaseResponseModel()
