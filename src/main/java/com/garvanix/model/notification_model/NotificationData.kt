/*
 * Holds one record's ids, names, message and timestamp, all nullable; only event_booking_status
 * can be left out at construction, where it defaults to null.
 */
package com.garvanix.model.notification_model

data class NotificationData(
    val id: Int?,
    val chat_id: Int?,
    val sender_id: Int?,
    val receiver_id: Int?,
    val event_id: Int?,
    val name: String?,
    val message: String?,
    val media_type: String?,
    val created_at: String?,
    val sender_name: String?,
    val blocked_chat: Boolean?,
    val event_booking_status: Int?=null
)
