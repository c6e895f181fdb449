/*
 * Holds chat entries with message, status, badge and paging fields, every one nullable.
 */
package com.garvanix.model.chatmodel

import java.util.ArrayList

data class ChatListModel(
    val data: ArrayList<ChatData>?,
    val message: String?,
    val next_page: Any?,
    val status: Int?,
    val badge: Int?,
    val success: Boolean?,
    val total_page: Int?
)
