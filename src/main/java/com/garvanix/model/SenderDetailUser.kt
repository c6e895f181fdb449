package com.garvanix.model

/**
 * The sender of a chat message; the counterpart of ReceiverDetailUser.
 */
data class SenderDetailUser(
    val full_name: String? = null,
    val fitness_type: String? = null,
    val id: Int? = null,
    val image: String? = null,
    val rating: Any? = null,
    val logo_image: String? = null,
    val is_blocked_by_me: Boolean = false
)
