/*
 * Waits half a second without blocking the thread, then moves the fragment's navigation up one
 * step.
 */
package com.garvanix.view.activities.chat

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay

class DelayedNavigateUp(private val fragment: ChatDetailFragment) {
    suspend fun navigateUpAfterDelay() {
        // The delay is in milliseconds and suspends, so the caller must run this from a coroutine.
        delay(500)
        fragment.findNavController().navigateUp()
    }
}
