/*
 * Holds one subscription record: plan and product identity, payment details, status flags and
 * remaining time split across days, hours, minutes and seconds.
 */
package com.garvanix.model

/**
 * Every property is nullable and defaults to null, so any subset may be set and each read needs a
 * null check.
 */
data class DataSubscription(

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

	val is_cancelled: Boolean? = null
)
