/*
 * Holds user profile fields, each nullable and defaulting to null when absent.
 */
package com.garvanix.model

data class User(
    val average_rating: String? = null,

    val full_name: String? = null,

    val id: Int? = null,

    val image: String? = null,

    val is_free_trial: Boolean? = null,

    val is_subscription: Boolean? = null,
)
