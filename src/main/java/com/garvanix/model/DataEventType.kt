/*
 * Wraps an optional list of event types read from a response.
 */
package com.garvanix.model

data class DataEventType(
    val event_types: ArrayList<EventType>? = null
)
