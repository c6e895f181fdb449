/*
 * Maps each message kind to the string value stored for it.
 */
package com.garvanix.base.utils

enum class MessageType(val value: String) {
    TEXT("text"),
    IMAGE("file"),
    VIDEO("image"),
    AUDIO("4"),
    FILE("5"),
    LOCATION("6"),
    CONTACT("7"),
    DOCUMENT("8"),
    PRODUCT("9");
}
