/*
 * Pairs each profile user type with the lowercase string held in value.
 */
package com.garvanix.base.utils

enum class UserTypeForProfile(val value: String) {
    TYPE_ASSISTANT("assistant"),
    TYPE_PROVIDER("provider"),
    TYPE_SELF("self"),
    TYPE("type")
}
