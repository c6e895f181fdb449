/*
 * Mutable data holder for one chat message, nesting receiver and sender detail objects.
 */
package com.garvanix.socket

/**
 * Every property has a default value. Only event_id is non-null, and it starts at 0.
 */
data class MessageResponse(
    var chat_id: Int? = null,
    var created_at: String? = null,
    var id: Int? = null,
    var is_seen: Any? = null,
    var media_extension: Any? = null,
    var media_size: Any? = null,
    var media_type: String? = null,
    var media_url: Any? = null,
    var file: Any? = null,
    var message: String? = null,
    var event_id: Int = 0,
    var receiver_detail: ReceiverDetaila? = null,
    var receiver_id: Int? = null,
    var sender_detail: SenderDetailc? = null,
    var sender_id: Int? = null
)
