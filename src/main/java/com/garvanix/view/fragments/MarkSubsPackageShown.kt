/*
 * Ignores the given View and saves true under "isShown", doing nothing when
 * SharedPref.getInstance() returns null.
 */
package com.garvanix.view.fragments

import android.view.View
import com.garvanix.base.utils.SharedPref

internal object MarkSubsPackageShown: (View) -> Unit {
    override fun invoke(it: View) {
        SharedPref.getInstance()?.putBoolean("isShown", true)
    }
}
