/*
 * Holds a response carrying a list of strings, with message, status and success.
 */
package com.garvanix.model

import java.util.ArrayList

data class S3DataModelList(
    val `data`: ArrayList<String>,
    val message: String,
    val status: Int,
    val success: Boolean
)
