/*
 * Holds a nullable id, full_name and image; event_booking_status can be omitted and defaults to
 * null.
 */
package com.garvanix.model.notification_model

data class Sender(
    val id: Int?,
    val full_name: String?,
    val image: String?,
    val event_booking_status:Int?=null
)
