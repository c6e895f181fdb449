package com.garvanix.model

import com.google.gson.annotations.SerializedName

/**
 * The plan list and the per-platform description under "data".
 */
data class SubscriptionPlanResModel(
    @SerializedName("data")
    val data: DataItem? = null
) : BaseResponseModel()
