/*
 * Holds a nullable list of Data entries along with status, message and page fields.
 */
package com.garvanix.model.block_report

data class BlockedUserResponse(
    val badge: Int?,
    val data: ArrayList<Data>?,
    val message: String?,
    val next_page: Any?,
    val status: Int?,
    val success: Boolean?,
    val total_page: Int?
)
