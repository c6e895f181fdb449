/*
 * Click handler that ignores the clicked view and does nothing.
 */
package com.garvanix.view.activities.chat

import android.view.View

class UserActionNoOp : (View) -> Unit {
    override fun invoke(view: View) {
        // Intentionally does nothing
    }
}
