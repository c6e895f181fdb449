/*
 * A zero-argument function that always returns the fragment it was constructed with.
 */
package com.garvanix.view.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelsFragment11(private val fragment: Fragment)

    : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke() = fragment
}
