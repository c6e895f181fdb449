/*
 * One analytics entry with type, title and string-keyed integer values.
 */
package com.garvanix.model

data class AnalyticsData(
        val type: String,
        val title: String,
        val data: Map<String, Int>
)
