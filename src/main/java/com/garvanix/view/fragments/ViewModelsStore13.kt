/*
 * Returns the view model store of the lazily held owner, resolving that owner on first access if
 * that has not happened yet.
 */
package com.garvanix.view.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelsStore13(private val ownerDelegate: Lazy<ViewModelStoreOwner>)

    : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
