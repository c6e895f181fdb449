/*
 * Read-only, nullable bundle of a MessageResponse payload, message, receiver ids, status and
 * success flag.
 */
package com.garvanix.socket

data class MessageReceiverResponse(
        val data: MessageResponse? = null,
        val message: String? = null,
        val receiver_ids: List<String>? = null,
        val status: Int? = null,
        val success: Boolean? = null
)
