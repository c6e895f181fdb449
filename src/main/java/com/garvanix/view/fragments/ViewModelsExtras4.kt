/*
 * Supplies CreationExtras for a view model. A given producer wins; otherwise the lazy owner's
 * default extras are used, or CreationExtras.Empty when the owner has no default factory.
 */
package com.garvanix.view.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelsExtras4(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasFactory = extrasProducer
        val extras = if (extrasFactory != null) {
            extrasFactory()
        } else {
            // This path touches the lazy owner only when no producer was passed.
            val owner = ownerDelegate.value
            (owner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
        return extras
    }
}
