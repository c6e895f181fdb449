/*
 * Groups blockedBy_user_id, blocked_user_id and id with one nested, nullable User.
 */
package com.garvanix.model.block_report

data class Data(
    val blockedBy_user_id: Int?,
    val blocked_user_id: Int?,
    val id: Int?,
    val user: User?
)
