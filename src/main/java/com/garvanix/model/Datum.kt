/*
 * Holds one page of events plus paging counters, mapped from the JSON keys named in each
 * SerializedName.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Only badge is non-null and defaults to 0, while currentEvents defaults to an empty list.
 */
data class Datum(
    @SerializedName("data") val currentEvents: ArrayList<EventsItem>? = ArrayList(),
    @SerializedName("per_page") val perPage: Int? = null,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("last_page") val lastPage: Int? = null,
    @SerializedName("current_page") val currentPage: Int? = null,
    @SerializedName("badge") val badge: Int = 0,
)
