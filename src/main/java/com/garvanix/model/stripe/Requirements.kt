/*
 * Lists field names that are currently, eventually and past due, plus untyped alternatives,
 * errors, deadline and pending verification entries.
 */
package com.garvanix.model.stripe

data class Requirements(
	val alternatives: List<Any>,
	val current_deadline: Any,
	val currently_due: List<String>,
	val disabled_reason: String,
	val errors: List<Any>,
	val eventually_due: List<String>,
	val past_due: List<String>,
	val pending_verification: List<Any>
)
