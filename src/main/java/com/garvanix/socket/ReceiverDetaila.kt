/*
 * Immutable profile details for a message receiver, with every field nullable and defaulting to
 * null.
 */
package com.garvanix.socket

data class ReceiverDetaila(
    val fitness_type: String? = null,
    val full_name: String? = null,
    val id: Int? = null,
    val image: String? = null,
    val rating: Any? = null
)
