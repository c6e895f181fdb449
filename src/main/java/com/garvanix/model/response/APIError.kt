/*
 * Holds an optional error message and numeric code; only this class can assign error.
 */
package com.garvanix.model.response

class APIError {
    var error: Error? = null
        private set

    inner class Error {

        val message: String
        val code: Int

        constructor(message: String, code: Int) {
            this.message = message
            this.code = code
        }

    }
}
