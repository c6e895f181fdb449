/*
 * Holds one optional image value, which stays null unless supplied.
 */
package com.garvanix.model.response

data class ImageListing(
    val image: String? = null,
)
