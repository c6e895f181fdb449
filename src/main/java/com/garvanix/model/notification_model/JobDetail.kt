/*
 * Holds one job's details: text, location, counters, and favourite and apply flags.
 */
package com.garvanix.model.notification_model

data class JobDetail(
    val application_count: Int,
    val city: String,
    val country: String,
    val created_at: String,
    val deleted_at: Any,
    val description: String,
    val fav_gig: Boolean,
    val favorite_count: Int,
    val geolocation: String,
    val gig_apply: Boolean,
    val id: Int,
    val image: String,
    val latitude: String,
    val location: String,
    val longitude: String,
    val salary: String,
    val state: String,
    val title: String,
    val updated_at: String,
    val user_id: Int,
    val view_count: Int,
    val zip: String
)
