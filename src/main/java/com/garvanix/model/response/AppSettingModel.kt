/*
 * Models an app-settings response: status, success flag and message, plus optional Data of display
 * and configuration values.
 */
package com.garvanix.model.response

data class AppSettingModel(
    val `data`: Data?,
    val message: String,
    val status: Int,
    val success: Boolean
) {
    /**
     * Every field is nullable; only about_us is var, so it can be reassigned, and
     * background_check_amount defaults to null, so constructors may omit it.
     */
    data class Data(
        var about_us: String?,
        val app_color: String?,
        val app_icon: String?,
        val app_icon_old: String?,
        val app_name: String?,
        val copyright: String?,
        val default_radius: Any?,
        val help: String?,
        val otp_forgot: String?,
        val otp_login: String?,
        val otp_signup: String?,
        val privacy_policy: String?,
        val rate_on_apple_store: String?,
        val rate_on_google_store: String?,
        val sidebar_color: String?,
        val terms_conditions: String?,
        val tutorial: Any?,
        val stripe_public_key: String?,
        val background_check_amount: Int?=null
    )
}
