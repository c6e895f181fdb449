/*
 * Holds one user's account id, onboarding status and link, untyped errors and a nested
 * Requirements record.
 */
package com.garvanix.model.stripe

data class Data(
	val account_id: String,
	val errors: Any,
	val new_onboarding_link: String,
	val onboarding_status: String,
	val requirements: Requirements,
	val user_id: Int
)
