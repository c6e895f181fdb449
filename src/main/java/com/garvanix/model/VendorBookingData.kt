/*
 * Describes one page of EventsItem results, with SerializedName mapping snake_case JSON keys to
 * camelCase properties.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

data class VendorBookingData(
        @SerializedName("per_page")
        val perPage: Int? = null,
        @SerializedName("total")
        val total: Int? = null,
        @SerializedName("data")
        val data: ArrayList<EventsItem> = arrayListOf(),
        @SerializedName("last_page")
        val lastPage: Int? = null,
        @SerializedName("current_page")
        val currentPage: Int? = null
)
