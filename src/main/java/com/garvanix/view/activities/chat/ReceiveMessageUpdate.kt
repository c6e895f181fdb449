/*
 * Refreshes the chat screen after a message arrives. It builds and attaches the adapter on first
 * use and redraws the list. It hides the empty and date placeholders, scrolls to the end and makes
 * the list visible.
 */
package com.garvanix.view.activities.chat

import android.app.Activity
import android.view.View

class ReceiveMessageUpdate(private val fragment: ChatDetailFragment) {
    fun update() {
        if (fragment.chatDetailAdapter == null) {
            // The adapter wraps the view model's chatsList itself, so later calls only need
            // notifyDataSetChanged to show items added to it.
            fragment.chatDetailAdapter = ChatMessageAdapter(fragment.requireActivity(), fragment.viewModel.chatsList)
            fragment.binding.rvChatMessage.adapter = fragment.chatDetailAdapter
        }

        fragment.chatDetailAdapter?.notifyDataSetChanged()
        fragment.binding.noDataFound.visibility = View.GONE
        fragment.binding.tvTooltipDate.visibility = View.GONE

        val binding = fragment.binding
        // Smooth scroll to the new message
        binding.rvChatMessage.smoothScrollToPosition(fragment.viewModel.chatsList.size)

        if (binding.rvChatMessage.visibility == View.GONE) {
            binding.rvChatMessage.visibility = View.VISIBLE
        }

        // The host activity returns RESULT_OK when it finishes.
        fragment.requireActivity().setResult(Activity.RESULT_OK)
    }
}
