package com.garvanix.socket

// Socket Data Class for Call Related Request

data class SocketCallModel (
    var userId: String? = null,
    var receiver_id: String? = null,
    var chatId: String? = null,
    var type: String? = null,
    var sender_id: String? = null,
    var groupId: String? = null,
    var sent_by: String? = null,
    var is_seen: String? = null,
    var post_id: String? = null,
)
