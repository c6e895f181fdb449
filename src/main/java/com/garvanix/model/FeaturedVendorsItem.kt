package com.garvanix.model

import com.garvanix.model.response.UserDetails
import com.google.gson.annotations.SerializedName

/**
 * One vendor card. isFavorite is a var so a list can flip the heart in place.
 */
data class FeaturedVendorsItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("full_name")
    val fullName: String? = null,
    @SerializedName("business_name")
    val business_name: String? = null,
    @SerializedName("is_favorite")
    var isFavorite: Int? = null,
    @SerializedName("event_booking_status")
    val event_booking_status: Int? = null,
    @SerializedName("user_details")
    val userDetails: ArrayList<UserDetails>? = null,
    @SerializedName("addresses")
    val addresses: UserAddress? = null,
    @SerializedName("digital_store")
    val digital_store: ArrayList<DigitalData>? = null
)
