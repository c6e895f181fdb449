package com.garvanix.model.response

import com.garvanix.model.DigitalData
import com.google.gson.annotations.SerializedName

/**
 * The user payload of login, sign-up and the profile calls. AuthViewModel stores it as JSON under
 * USER_DATA and getUserData reads it back, so the field names are the JSON keys.
 */
data class UserAuthResponseData(
    val id: Int? = null,
    val user_type: String? = null,
    val full_name: String? = null,
    val user_name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val country_code: String? = null,
    val image: String? = null,
    val email_verified_at: Any? = null,
    val email_token: String? = null,
    val access_token: String? = null,
    val social_id: String? = null,
    val account_type: Int? = null,
    @SerializedName("push_notification")
    val pushNotification: Int? = null,
    val is_vendor_profile_completed: Int? = null,
    val is_digital_store_completed: Int? = null,
    @SerializedName("user_details")
    val userDetails: ArrayList<UserDetails>? = null,
    val digital_store: ArrayList<DigitalData> = arrayListOf(),
    val addresses: Address? = null,
    val is_subscription_expired: Boolean = false,
    val subscription_type: Int? = null,
    val is_free_trail_used: Boolean = false,
    val is_favorite: Int? = null
)
