/*
 * Address record whose non-null fields must all be supplied; coordinates are held as strings, and
 * address_line_2 is typed Any?.
 */
package com.garvanix.model

data class Addresses(
    val address_line_1: String,
    val address_line_2: Any?,
    val city: String?,
    val country: String,
    val id: Int,
    val is_default: Boolean,
    val latitude: String,
    val longitude: String,
    val state: String?,
    val state_name_code: String?,
    val type: String,
    val user_id: Int,
    val zip: String
)
