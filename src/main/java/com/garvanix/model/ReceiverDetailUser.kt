/*
 * Holds a user's details under snake-case names that match the JSON keys, with no SerializedName
 * annotations.
 */
package com.garvanix.model


/**
 * Only email and name lack defaults, so Kotlin callers must pass both.
 */
data class ReceiverDetailUser(
    val average_rating: String="",
    val email: String,
    val id: Int?=null,
    val image: String?=null,
    val is_free_trial: Boolean=false,
    val is_subscription: Boolean=false,
    val name: String,
    val is_blocked_by_me: Boolean=false,
    val fitness_type: String?=null,
    val rating: Any? = null,
    val full_name:String?=null
)
