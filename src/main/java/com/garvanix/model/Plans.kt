/*
 * Holds one subscription plan parsed by Gson; each SerializedName annotation maps a snake-case
 * JSON key onto a camel-case property.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing key leaves it null, and amount stays a string.
 */
data class Plans(
    @SerializedName(value = "id") val id: Int? = null,
    @SerializedName(value = "stripe_plan_id") val stripePlanId: String? = null,
    @SerializedName(value = "subscription_plan_id") val subscriptionPlanId: String? = null,
    @SerializedName(value = "subscription_plan_name") val subscriptionPlanName: String? = null,
    @SerializedName(value = "subscription_type") val subscriptionType: String? = null,
    @SerializedName(value = "amount") val amount: String? = null,
    @SerializedName(value = "plan_description") val planDescription: String? = null
)
