/*
 * Holds one address record; country, state and zip are typed Any, accepting any value.
 */
package com.garvanix.model

data class Addressr(
        val address_line_1: String,
        val address_line_2: String,
        val city: String,
        val country: Any,
        val id: Int,
        val latitude: String,
        val longitude: String,
        val state: Any,
        val zip: Any
)
