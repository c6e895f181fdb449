/*
 * Three chat row kinds, each mapped to a distinct Int from 1 to 3.
 */
package com.garvanix.base.utils

enum class ChatViewType(val value :Int) {
    MINE(1),
    OTHER(2),
    DATE(3)
}
