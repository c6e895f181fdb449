package com.garvanix.repository

/**
 * Success holds a result, Error holds the failure (the Throwable that baseApiCall caught) and an
 * optional code.
 */
sealed class ResponseWrapper<out T> {
    data class Success<out T>(val value: T) : ResponseWrapper<T>()

    data class Error<out T>(
        val value: Any?,
        val code: T? = null
    ) : ResponseWrapper<T>()

}
