/*
 * Returns the ViewModelStore of the lazily held owner, which is resolved on the first call and
 * reused after that.
 */
package com.garvanix.view.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ThirdViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
