/*
 * Holds one user record that Gson reads from JSON, with the user_address object decoded into a
 * nested UserAddress.
 */
package com.garvanix

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable with null defaults, so missing keys give null rather than an error.
 * City, state and zipcode appear both here and inside userAddress, and addressId sits beside
 * userAddress.id. Nothing ties these pairs together, so each copy holds only what its own JSON key
 * sent. The Any? fields take whatever shape Gson finds.
 */
data class UserDetailsItem(
    @SerializedName("job_type")
    val jobType: Any? = null,
    @SerializedName("business_name")
    val businessName: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("user_address")
    val userAddress: UserAddress? = null,
    @SerializedName("address_id")
    val addressId: Int? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("experience")
    val experience: Any? = null,
    @SerializedName("zipcode")
    val zipcode: String? = null,
    @SerializedName("qualification")
    val qualification: Any? = null,
    @SerializedName("user_type")
    val userType: Any? = null,
    @SerializedName("job_description")
    val jobDescription: Any? = null,
    @SerializedName("category_id")
    val categoryId: Int? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("email")
    val email: String? = null
)
