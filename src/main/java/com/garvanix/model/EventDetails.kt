/*
 * Wraps a single EventsItem read from the JSON "data" key, extending BaseResponseModel.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

data class EventDetails(
    @SerializedName("data")
    val eventItems: EventsItem? = null) : BaseResponseModel()
