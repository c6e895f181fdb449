/*
 * Immutable sender profile that adds logo_image to ReceiverDetaila's fields, all defaulting to
 * null.
 */
package com.garvanix.socket

data class SenderDetailc(
    val fitness_type: String? = null,
    val full_name: String? = null,
    val id: Int? = null,
    val image: String? = null,
    val logo_image: String? = null,
    val rating: Any? = null
)
