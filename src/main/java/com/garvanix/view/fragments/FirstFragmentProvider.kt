/*
 * Returns the same fragment it was built with on every call.
 */
package com.garvanix.view.fragments

import androidx.fragment.app.Fragment

class FirstFragmentProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment = fragment
}
