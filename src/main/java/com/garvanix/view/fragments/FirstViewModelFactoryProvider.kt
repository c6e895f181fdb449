/*
 * Chooses the ViewModelProvider.Factory: the store owner's default factory when the owner has one,
 * otherwise the fragment's own default factory.
 */
package com.garvanix.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FirstViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
):
    () -> ViewModelProvider.Factory {
    /**
     * This forces the lazy owner, so call it only once that owner can be resolved.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
