/*
 * Six labels, each carrying a distinct lowercase string through its value property.
 */
package com.garvanix.base.utils

enum class ClassType(val value: String) {
    MAIN_CLASS("main"),
    SEEKER_CLASS("seeker"),
    POST_CLASS("post"),
    WORKER_CLASS("worker"),
    SETTING_CLASS("setting"),
    DETAIL_CLASS("detail")
}
