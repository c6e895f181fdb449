/*
 * Holds one address record read from JSON by Gson, with each snake_case key bound to a camelCase
 * property through @SerializedName.
 */
package com.garvanix

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor and keys missing
 * from the JSON stay null. Properties typed Any? keep whatever shape Gson gives them by default,
 * so a number such as 40.7 becomes a Double and an object becomes a map.
 */
data class Addresses(@SerializedName("zip")
                     val zip: Any? = null,
                     @SerializedName("state_name_code")
                     val stateNameCode: Any? = null,
                     @SerializedName("country")
                     val country: Any? = null,
                     @SerializedName("country_name_code")
                     val countryNameCode: Any? = null,
                     @SerializedName("city")
                     val city: Any? = null,
                     @SerializedName("latitude")
                     val latitude: Any? = null,
                     @SerializedName("type")
                     val type: String? = null,
                     @SerializedName("is_default")
                     val isDefault: Boolean? = null,
                     @SerializedName("user_id")
                     val userId: Int? = null,
                     @SerializedName("address_line_1")
                     val addressLine1: Any? = null,
                     @SerializedName("id")
                     val id: Int? = null,
                     @SerializedName("address_line_2")
                     val addressLine2: Any? = null,
                     @SerializedName("state")
                     val state: Any? = null,
                     @SerializedName("longitude")
                     val longitude: Any? = null)
