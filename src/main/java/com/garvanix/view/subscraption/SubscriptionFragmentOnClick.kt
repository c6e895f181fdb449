package com.garvanix.view.subscraption

import android.view.View

/**
 * Private and returns a handler that does nothing, so any view given it will not react to clicks.
 */
private val SubscriptionFragment.onClick: (View) -> Unit
    get()  {

        // Clicks are currently ignored
        return {
        }
    }
