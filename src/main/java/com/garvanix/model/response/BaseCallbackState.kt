package com.garvanix.model.response

/**
 * Base callback state class
 *
 * @property isLoading Handle loading event
 * @property success Handle success api event
 * @property responseCode Handle response code
 * @property message Handle response message
 * @property response Response object of any type
 */
data class BaseCallbackState(
    val isLoading: Boolean,
    val success: Boolean? = null,
    val responseCode: Int? = null,
    val message: String? = null,
    var response: Any? = null,
)
