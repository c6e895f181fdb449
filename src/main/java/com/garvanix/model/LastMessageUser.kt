package com.garvanix.model

/**
 * Holds one chat message with its sender, receiver, chat, text, timestamp, seen flag and media;
 * only is_seen is nullable, and both media fields are typed Any.
 */
data class LastMessageUser(
    val chat_id: Int,
    val created_at: String,
    val id: Int,
    val is_seen: String? = null,
    val media_extension: Any,
    val media_type: String,
    val media_url: Any,
    val message: String,
    val receiver_id: Int,
    val sender_id: Int
)
