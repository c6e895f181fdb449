/*
 * Passes a user id straight to the chat detail fragment's blockUser.
 */
package com.garvanix.view.activities.chat

class BlockUserCallback(private val fragment: ChatDetailFragment) : (Int) -> Unit {
    override fun invoke(id: Int) {
        fragment.blockUser(id)
    }
}
