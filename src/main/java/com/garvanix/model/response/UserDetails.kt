package com.garvanix.model.response

import com.google.gson.annotations.SerializedName

/**
 * A vendor's registration details; SharedPref keeps the latest copy for the edit screen.
 */
data class UserDetails(
    val business_name: String? = null,
    val full_name: String? = null,
    val first_name: String? = null,
    val last_name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val category_id: Int? = null,
    val categories_list: List<Int>? = null,
    val address_display_option: Int? = null,
    @SerializedName("user_address")
    val userAddress: UserAddress? = null
)
