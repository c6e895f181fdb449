/*
 * Holds subscription details that Gson reads from the nested data object of a subscription
 * response.
 */
package com.garvanix.model.stripe

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so keys missing from the JSON stay null; properties without
 * SerializedName use their snake_case names as JSON keys under Gson's default naming, and
 * receipt_token and amount accept any JSON type.
 */
data class BuySubscritionData(
    @field:SerializedName("checkout")
    val checkout: String? = null,

    val days_left: Int? = null,

    val expiry_date: String? = null,

    val expiry_date_without_time: String? = null,

    val hrs_left: Int? = null,

    val minute_left: Int? = null,

    val payment_from: String? = null,

    val plan_name: String? = null,

    val plan_status: Int? = null,

    val subscription_token: String? = null,

    val main_transaction_id: String? = null,

    val status: Boolean? = null,

    val is_trial_period: Boolean? = null,

    val restore_status: Boolean? = null,

    val product_id: String? = null,

    val product_name: String? = null,

    val hours_left: Int? = null,

    val minutes_left: Int? = null,

    val seconds_left: Int? = null,

    val receipt_token: Any? = null,

    val amount: Any? = null,

    val subscription_type: String? = null,

    val payment_method: String? = null,

    val is_subscribed: Boolean? = null,
)
