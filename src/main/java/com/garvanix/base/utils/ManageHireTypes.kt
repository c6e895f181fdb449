/*
 * Lists hire-related actions, each carrying a fixed string in value. Several of the strings differ
 * from their constant names.
 */
package com.garvanix.base.utils

enum class ManageHireTypes(val  value :String) {
    HIRE("hire"),
    COMPLETE("complete"),
    OFFER("offers"),
    GIGS("gigs"),
    FAVOURITE("favourite"),
    CHAT("chat"),
    ACCEPT("accept"),
    RREJECT("reject"),
    OPEN_DETAIL("openDetail"),
    HIRE_AGAIN("hireAgain")

}
