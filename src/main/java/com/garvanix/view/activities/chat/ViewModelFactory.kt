/*
 * Chooses the ViewModelProvider.Factory for a view model. It prefers the owner's default factory
 * and falls back to the fragment's own default factory.
 */
package com.garvanix.view.activities.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactory(
    private val viewModelsFragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerDelegate.value resolves the lazy owner. If the owner does not implement
     * HasDefaultViewModelProviderFactory, the cast gives null and the fragment's factory is used.
     */
    override fun invoke() = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: viewModelsFragment.defaultViewModelProviderFactory
}
