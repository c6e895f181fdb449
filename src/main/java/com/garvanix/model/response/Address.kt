/*
 * Holds one address's fields, all nullable, with coordinates kept as strings; being Serializable
 * lets instances pass through Java object serialization.
 */
package com.garvanix.model.response

import java.io.Serializable

data class Address(
    val address_line_1: String?,
    val address_line_2: String?,
    val city: String?,
    val country: String?,
    val state_name_code: String?,
    val id: Int?,
    val latitude: String?,
    val longitude: String?,
    val state: String?,
    val zip: String?,
    val user_id: Int?,
    val type: String?,
    val is_default: Boolean?
) : Serializable
