/*
 * Holds one booking request record parsed by Gson, mapping snake-case keys such as request_status
 * and sender_id onto camel-case properties.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, timestamps stay strings, and deletedAt is typed Any so it accepts
 * any JSON value.
 */
data class ResponseBookingData(
    @SerializedName(value = "request_status") val requestStatus: Int? = null,
    @SerializedName(value = "event_id") val eventId: Int? = null,
    @SerializedName(value = "updated_at") val updatedAt: String? = null,
    @SerializedName(value = "receiver_id") val receiverId: Int? = null,
    @SerializedName(value = "created_at") val createdAt: String? = null,
    @SerializedName(value = "id") val id: Int? = null,
    @SerializedName(value = "deleted_at") val deletedAt: Any? = null,
    @SerializedName(value = "sender_id") val senderId: Int? = null
)
