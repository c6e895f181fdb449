/*
 * Passes a user id straight to the chat detail fragment's apiReportUser.
 */
package com.garvanix.view.activities.chat

class ReportUserCallback(private val fragment: ChatDetailFragment) : (Int) -> Unit {
    override fun invoke(id: Int) {
        fragment.apiReportUser(id)
    }
}
