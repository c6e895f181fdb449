/*
 * Holds one user's profile as a data class; every property is nullable and defaults to null, so
 * any subset of fields can be supplied.
 */
package com.garvanix.model

/**
 * Only full_name and business_name are var and may be reassigned later; country_code,
 * device_token, phone and social_image_url are Any?, accepting values of any type.
 */
data class UserDetail(
        var full_name: String? = null,
        var business_name: String? = null,
        val image: String? = null,
        val fitness_type: String? = null,
        val rating: Double? = null,
        val id: Int? = null,
        val is_blocked_by_me: Boolean? = null,
        val is_reported_by_me: Boolean? = null,
        val biography: String? = null,
        val country_code: Any? = null,
        val date_of_birth: String? = null,
        val device_token: Any? = null,
        val email: String? = null,
        val email_push_notification: String? = null,
        val first_name: String? = null,
        val fitness_level: String? = null,
        val goal_id: Int? = null,
        val last_name: String? = null,
        val phone: Any? = null,
        val phone_push_notification: String? = null,
        val push_notification: String? = null,
        val screen_color: String? = null,
        val social_image_url: Any? = null,
        val workout_hours_id: Int? = null
)
