/*
 * Fixed set of three user roles, each with a lowercase value.
 */
package com.garvanix.base.utils

enum class Roles(val value: String) {
    SEEKER("seeker"),
    PROVIDER("provider"),
    OWNER("owner")
}
