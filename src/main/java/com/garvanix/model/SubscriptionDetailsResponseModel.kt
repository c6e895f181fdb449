package com.garvanix.model

import com.google.gson.annotations.SerializedName

/**
 * Subscription state under "data"; readers use it without a null check.
 */
data class SubscriptionDetailsResponseModel(
    @SerializedName("data")
    val data: DataSubscription = DataSubscription()
) : BaseResponseModel()
