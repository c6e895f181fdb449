package com.garvanix.repository

/**
 * Success holds a result, Error holds a value and an optional code of the same type.
 */
sealed class ResponseWrapper<out T> {
    data class Success<out T>(val value: T) : ResponseWrapper<T>()

    data class Error<out T>(
        val value: T,
        val code: T? = null
    ) : ResponseWrapper<T>()

}
