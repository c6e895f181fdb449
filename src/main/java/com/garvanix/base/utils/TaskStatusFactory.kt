/*
 * Turns a failed request into a TaskStatus, either from the exception a call threw (makeThrowable)
 * or from the HTTP status of a Retrofit Response (makeError). Both functions return one of the
 * shared enum constants. Neither function sets that constant's mCode or mMessage.
 */
package com.garvanix.base.utils

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import retrofit2.Response

class TaskStatusFactory {

    companion object {

        /**
         * Make a TaskStatus from a throwable.
         *
         * @param t is the [Throwable]
         * @return TaskStatus
         */
        fun makeThrowable(t: Throwable): TaskStatus = when (t) {
            is UnknownHostException, is SocketException -> {
                // A failed host lookup and any SocketException both count as having no connection.
                TaskStatus.NO_CONNECTION
            }
            is SocketTimeoutException -> {
                // SocketTimeoutException is not a SocketException, so the branch above does not
                // capture it.
                TaskStatus.TIMEOUT
            }
            is SSLHandshakeException -> {
                TaskStatus.SSL_ERROR
            }
            is SSLPeerUnverifiedException -> {
                TaskStatus.HOST_NOT_VERIFIED
            }
            else -> {
                TaskStatus.UNKNOWN_ERROR
            }
        }

        /**
         * Make a TaskStatus from server responses.
         *
         * @param resp is the server response.
         * @return TaskStatus
         */
        fun <T> makeError(resp: T): TaskStatus = when ((resp as Response<*>).code()) {
            // resp is cast to Response<*> without a check, so passing any other type throws
            // ClassCastException. Codes not listed here fall to the else branch: for example, 503
            // gives UNKNOWN_RESPONSE.
            400 -> {
                TaskStatus.SERVER_ERROR_400
            }
            401 -> {
                TaskStatus.UNAUTHORIZED
            }
            404 -> {
                TaskStatus.SERVER_ERROR_404
            }
            422 -> {
                TaskStatus.SERVER_ERROR_422
            }
            429 -> {
                TaskStatus.CLIENT_MULTIPLE_REQUESTS
            }
            500 -> {
                TaskStatus.SERVER_ERROR_500
            }
            502 -> {
                TaskStatus.SERVER_ERROR_502
            }
            504 -> {
                // A 504 maps to SERVER_TIMEOUT, which is kept apart from TIMEOUT (used for socket
                // timeouts).
                TaskStatus.SERVER_TIMEOUT
            }

            else -> {
                TaskStatus.UNKNOWN_RESPONSE
            }
        }

    }


}
