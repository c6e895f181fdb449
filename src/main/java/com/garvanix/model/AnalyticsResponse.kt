/*
 * Wraps a list of analytics entries with success, status, message and badge.
 */
package com.garvanix.model

import java.util.ArrayList

data class AnalyticsResponse(
        val success: Boolean,
        val status: Int,
        val message: String,
        val data: ArrayList<AnalyticsData>,
        val badge: Int
)
