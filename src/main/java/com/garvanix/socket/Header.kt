/*
 * Holds one nullable Authorization string, which defaults to null when omitted.
 */
package com.garvanix.socket

data class Header (
    var Authorization: String? = null)
