/*
 * Describes one chat message with its sender, media and event booking fields.
 */
package com.garvanix.model.chatmodel

/**
 * Only is_seen and booking_request_details have defaults; the latter is a new
 * BookingRequestDetails unless null is passed.
 */
data class LastMessage(
    val chat_id: Int,
    val created_at: String,
    val deleted_by: List<Any>,
    val id: Int,
    val is_seen: String? = null,
    val media_extension: Any,
    val media_size: Any,
    val media_type: String,
    val media_url: Any,
    val message: String,
    val sent_by: Int,
    val sender_id: Int,
    val event_id: Int,
    val event_booking_status: Int,
    val booking_request_details: BookingRequestDetails? = BookingRequestDetails()
)
