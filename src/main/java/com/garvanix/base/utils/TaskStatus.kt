/*
 * Lists the outcomes a task can end in: idle, success, loading, and a range of network and server
 * failures. Each constant supplies a string resource for its message and a drawable for its error
 * picture. TaskStatusFactory chooses a constant from a thrown exception or from an HTTP status
 * code, and callers read statusMsgId to show the text. mCode and mMessage are mutable fields on
 * shared enum singletons, so a value written there stays on that constant for every later reader
 * until it is overwritten.
 */
package com.garvanix.base.utils

import com.garvanix.R

enum class TaskStatus {

    /**
     * NONE, SUCCESS and LOADING are not failures, yet they still return the same generic error
     * drawable as every other constant.
     */
    NONE {
        override val statusMsgId: Int
            get() = R.string.none

        override val errorImage: Int
            get() = R.drawable.error_generic
    },
    SUCCESS {
        override val statusMsgId: Int
            get() = R.string.success

        override val errorImage: Int
            get() = R.drawable.error_generic
    },
    LOADING {
        override val statusMsgId: Int
            get() = R.string.loading

        override val errorImage: Int
            get() = R.drawable.error_generic
    },
    /**
     * TaskStatusFactory.makeError falls back to this constant for any HTTP code it does not list,
     * 2xx codes included.
     */
    UNKNOWN_RESPONSE {
        override val statusMsgId: Int  get() = R.string.something_wrong_response

        override val errorImage: Int
            get() = R.drawable.error_generic
    },
    /**
     * TaskStatusFactory.makeThrowable falls back to this constant for any throwable it does not
     * match.
     */
    UNKNOWN_ERROR {
        override val statusMsgId: Int  get() = R.string.something_wrong

        override val errorImage: Int
            get() = R.drawable.error_generic
    },
    /**
     * Used for both an UnknownHostException and any SocketException.
     */
    NO_CONNECTION {
        override val statusMsgId: Int get() = R.string.no_connection

        override val errorImage: Int
            get() = R.drawable.error_generic
    },
    SERVER_ERROR_400 {
        // A 400 shows the content-unavailable text, not a code-named message like the 404, 422,
        // 500 and 502 constants do.
        override val statusMsgId: Int get() = R.string.data_content_unavailable

        override val errorImage: Int
            get() = R.drawable.error_generic
    },
    SERVER_ERROR_404 {
        override val statusMsgId: Int get() = R.string.server_error_404

        override val errorImage: Int
            get() = R.drawable.error_generic
    },
    SERVER_ERROR_422 {
        override val statusMsgId: Int get() = R.string.server_error_422

        override val errorImage: Int
            get() = R.drawable.error_generic
    },
    SERVER_ERROR_500 {
        override val statusMsgId: Int get() = R.string.server_error_500

        override val errorImage: Int
            get() = R.drawable.error_generic
    },
    SERVER_ERROR_502 {
        override val statusMsgId: Int get() = R.string.server_error_502

        override val errorImage: Int
            get() = R.drawable.error_generic
    },
    //Timeout Error
    TIMEOUT {
        // Covers a client-side SocketTimeoutException, while SERVER_TIMEOUT below covers an HTTP
        // 504.
        override val statusMsgId: Int get() = R.string.time_out

        override val errorImage: Int
            get() = R.drawable.error_generic
    },
    //Timeout Error
    SERVER_TIMEOUT {
        override val statusMsgId: Int get() = R.string.server_time_out

        override val errorImage: Int
            get() = R.drawable.error_generic
    },
    UNAUTHORIZED {
        // Chosen for HTTP 401, which is shown to the user as an expired session.
        override val statusMsgId: Int get() = R.string.session_expire

        override val errorImage: Int
            get() = R.drawable.error_generic
    },
    ERROR {
        override val statusMsgId: Int get() = R.string.error_occurred

        override val errorImage: Int
            get() = R.drawable.error_generic
    },
    SSL_ERROR {
        override val statusMsgId: Int get() = R.string.ssl_error

        override val errorImage: Int
            get() = R.drawable.error_generic
    },
    HOST_NOT_VERIFIED {
        override val statusMsgId: Int get() = R.string.host_not_verified

        override val errorImage: Int
            get() = R.drawable.error_generic
    },
    NULL_RESPONSE {
        override val statusMsgId: Int get() = R.string.no_response

        override val errorImage: Int
            get() = R.drawable.error_generic
    },
    EMPTY_CONTENT {
        override val statusMsgId: Int get() = R.string.error_empty_content

        override val errorImage: Int
            get() = R.drawable.error_generic
    },
    CLIENT_MULTIPLE_REQUESTS {
        // Chosen for HTTP 429.
        override val statusMsgId: Int get() = R.string.server_error_429

        override val errorImage: Int
            get() = R.drawable.error_generic
    },


    RETRY_VERIFY {
        // Uses the same message resource as SERVER_ERROR_404, so the user sees the same text for
        // both.
        override val statusMsgId: Int get() = R.string.server_error_404

        override val errorImage: Int
            get() = R.drawable.error_generic
    },


    /**
     * The semicolon ends the constant list, and Kotlin requires it before the enum can declare
     * members.
     */
    ;

    /**
     * Defaults to 0 and is a single value per constant, shared by everything that holds that
     * constant.
     */
    var mCode: Int = 0

    var mMessage: String? = null

    /**
     * Abstract, so every constant must override it; the value is a string resource id.
     */
    abstract val statusMsgId : Int

    /**
     * Each constant shown returns R.drawable.error_generic here.
     */
    abstract val errorImage : Int


}
