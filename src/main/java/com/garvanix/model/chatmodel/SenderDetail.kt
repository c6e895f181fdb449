/*
 * Sender profile: ReceiverDetail's fields without business_name and logo_image.
 */
package com.garvanix.model.chatmodel

data class SenderDetail(
    val email: String,
    val id: Int,
    val image: String,
    val is_free_trial: Boolean,
    val is_subscription: Boolean,
    val name: String
)
