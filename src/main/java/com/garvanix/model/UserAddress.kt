/*
 * Holds one postal address with coordinates, mapping each JSON key to a camel-case property
 * through Gson SerializedName annotations. Every field is nullable and defaults to null, so a
 * missing key leaves that property null.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude are kept as strings, so numeric use needs parsing, which can fail on null
 * or malformed text.
 */
data class UserAddress(
    @SerializedName("zip")
    val zip: String? = null,

    @SerializedName("country")
    val country: String? = null,

    @SerializedName("formatted_address")
    val formattedAddress: String? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("complete_address")
    val completeAddress: String? = null,

    @SerializedName("latitude")
    val latitude: String? = null,

    @SerializedName("address_with_city_state")
    val addressWithCityState: String? = null,

    @SerializedName("formatted_address_without_country")
    val formattedAddressWithoutCountry: String? = null,

    @SerializedName("address_line_1")
    val addressLine1: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("address_line_2")
    val addressLine2: String? = null,

    @SerializedName("state")
    val state: String? = null,

    @SerializedName("place_id")
    val placeId: String? = null,

    @SerializedName("longitude")
    val longitude: String? = null
)
