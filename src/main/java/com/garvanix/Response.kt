/*
 * Wraps a Gson-parsed reply whose payload is a Datum, imported as Data.
 */
package com.garvanix

import com.garvanix.model.Datum as Data
import com.google.gson.annotations.SerializedName

/**
 * Fields default to null, so a reply without success or status yields null, not false or 0.
 */
data class Response(@SerializedName("badge")
                    val badge: Int? = null,
                    @SerializedName("data")
                    val data: Data? = null,
                    @SerializedName("success")
                    val success: Boolean? = null,
                    @SerializedName("message")
                    val message: String? = null,
                    @SerializedName("status")
                    val status: Int? = null)
