package com.garvanix.model

/**
 * The URLs of one upload result.
 */
data class S3JsonModel(
    val image: List<String>? = null
)
