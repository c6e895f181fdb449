/*
 * Gets creation extras in priority order: first a non-null result from the optional producer, then
 * the owner's default extras if it offers them, and last the empty extras.
 */
package com.garvanix.view.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class ViewModelDefault4(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
  public override fun invoke(): CreationExtras {
    val producer: Function0<CreationExtras?>? = this.extrasProducer
    // When the producer yields extras, the owner is never read, so the lazy owner may stay
    // unresolved.
    if (producer != null) {
      val produced: CreationExtras? = producer()
      if (produced != null) {
        return produced
      }
    }

    val owner: ViewModelStoreOwner = this.ownerDelegate.value
    val factoryOwner: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
    var extras: CreationExtras? = if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else null
    if (extras == null) {
      extras = CreationExtras.Empty
    }

    return extras
  }
}
