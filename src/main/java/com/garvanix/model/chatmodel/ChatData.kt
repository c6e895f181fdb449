/*
 * Immutable record of one chat entry, including nullable nested sender and receiver details.
 */
package com.garvanix.model.chatmodel

/**
 * Only lastMessage, name, imageId and messageCount lack defaults, so every construction must
 * supply them; the others default to null, 0 or false.
 */
data class ChatData(
    val blocked: Int?=0,
    val blocked_chat: Boolean?=false,
    val chat_delete_at: Any?=null,
    val chat_id: Int?=0,
    val hide_chat: Int?=0,
    val id: Int?=0,
    val is_admin: Int?=0,
    val last_message: LastMessage?=null,
    val unseen_message: Int?=null,
    val lastMessage: String,
    val name: String,
    val imageId : Int,
    val messageCount: Int,
    val members : List<Any>? = null,
    val notification : Int? = 0,
    val receiver_detail : ReceiverDetail? = null,
    val receiver_id : Int? = 0,
    val sender_detail : SenderDetail? = null,
    val sender_id : Int? = 0,
    val type : Int? = 0,
)
