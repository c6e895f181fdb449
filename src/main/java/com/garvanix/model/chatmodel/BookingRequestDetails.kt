/*
 * Immutable record of one booking request; every field is nullable and defaults to null when
 * omitted.
 */
package com.garvanix.model.chatmodel

data class BookingRequestDetails(
    val request_status: Int? = null,
    val event_id: Int? = null,
    val updated_at: String? = null,
    val receiver_id: Int?=null,
    val created_at: String? = null,
    val id: Int? =null,
    val deleted_at: Any? = null,
    val sender_id: Int?=null
)
