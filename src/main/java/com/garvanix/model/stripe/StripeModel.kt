/*
 * Wraps one Data record with a status code, success flag, message and badge integer.
 */
package com.garvanix.model.stripe

data class StripeModel(
	val badge: Int,
	val data: Data,
	val message: String,
	val status: Int,
	val success: Boolean
)
