/*
 * Returns creation extras from the first source that has them: the optional producer's non-null
 * result, then the owner's default extras when it implements the default-factory interface, then
 * empty extras.
 */
package com.garvanix.view.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class ViewModelDefault9(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
  public override fun invoke(): CreationExtras {
    val producer: Function0<CreationExtras?>? = extrasProducer
    // A missing producer and a null result both fall through to the owner.
    if (producer != null) {
      val produced: CreationExtras? = producer()
      if (produced != null) {
        return produced
      }
    }

    val owner: ViewModelStoreOwner =
        ownerDelegate.value
    val factoryOwner: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
    var extras: CreationExtras? = null
    if (factoryOwner != null) {
      extras = factoryOwner.defaultViewModelCreationExtras
    }

    // Empty extras keep the result non-null for owners that have no defaults.
    if (extras == null) {
      extras = CreationExtras.Empty
    }

    return extras
  }
}
