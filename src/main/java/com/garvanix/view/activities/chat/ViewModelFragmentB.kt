/*
 * Returns the fragment it was built with on every call.
 */
package com.garvanix.view.activities.chat

import androidx.fragment.app.Fragment

class ViewModelFragmentB(private val viewModelsFragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = viewModelsFragment
}
