/*
 * Click handler that runs the given API call with the user id from the loaded user details. If
 * there are no details, it uses reciverIdI converted to Int.
 */
package com.garvanix.view.activities.chat

import android.view.View

class UserActionApiCall(private val apiCall: (Int) -> Unit, private val fragment: ChatDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val userId = fragment.userDetailData?.id ?: fragment.reciverIdI.toInt()
        apiCall(userId)
    }
}
