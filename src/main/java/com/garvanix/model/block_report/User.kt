/*
 * Carries one user's names, image fields and boolean flags; every property is nullable, so each
 * one must be handled as possibly absent.
 */
package com.garvanix.model.block_report

data class User(
    val full_name: String?,
    val business_name: String?,
    val id: Int?,
    val image: String?,
    val logo_image: String?,
    val is_background_criminal_check: Boolean?,
    val is_blocked_by_me: Boolean?,
    val is_card: Boolean?,
    val is_card_verify: Boolean?,
    val is_free_trial: Boolean?,
    val is_reported_by_me: Boolean?,
    val is_subscription: Boolean?,
    val is_verify: Boolean?
)
