package com.garvanix.model

/**
 * One row of the fixed plan list: display name, price text and description.
 */
data class PlanDataModel(
    val name: String,
    val price: String,
    val description: String
)
