/*
 * Carries one chat event as a plain data record; every field is nullable and mutable, and each
 * defaults to null.
 */
package com.garvanix.socket

/**
 * Calling it with no arguments yields an all-null instance, and equals and copy cover every listed
 * field.
 */
data class ChatNewModel (
    var type: String? = null,
    var sender_id: Int? = null,
    var event_id: Int? = null,
    var message_id: Int? = null,
    var delete_for_all: Int? = null,
    var receiver_id: Int? = null,
    var chatId: String? = null,
    var other_chat_id: String? = null,
    var is_seen: String? = null,
    var post_id: String? = null,
    var gift_id: String? = null,
    var sent_by: String? = null,
    var chat_type: String? = null,
    var file: String? = null,
    var message: String? = null,
    var createdAt: String? = null
)
