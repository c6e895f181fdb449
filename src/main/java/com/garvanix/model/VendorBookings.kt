/*
 * Extends BaseResponseModel, adding the booking page read from the "data" key; null by default.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

data class VendorBookings(
        @SerializedName("data")
        val data: VendorBookingData? = null

) : BaseResponseModel()
