/*
 * Address variant in which every field is nullable and defaults to null, so partial data still
 * builds; coordinates are Double.
 */
package com.garvanix.model

data class Addressess(
    val address_line_1: String? = null,
    val address_line_2: String? = null,
    val city: String? = null,
    val country: String? = null,
    val id: Int? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val state: String? = null,
    val zip: String? = null
)
