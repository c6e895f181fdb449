/*
 * Holds one page of notification records together with paging counts.
 */
package com.garvanix.model.notification_model

data class Data(
    val current_page: Int,
    val data: ArrayList<DataX>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)
