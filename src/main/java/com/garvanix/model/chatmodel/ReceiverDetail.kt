/*
 * Receiver profile with free trial and subscription flags, plus business name and logo.
 */
package com.garvanix.model.chatmodel

data class ReceiverDetail(
    val email: String,
    val id: Int,
    val image: String,
    val is_free_trial: Boolean,
    val is_subscription: Boolean,
    val name: String,
    val business_name: String,
    val logo_image: String
)
