/*
 * Picks the factory for creating view models. It uses the lazily resolved owner's default factory
 * when the owner offers one, and otherwise the fragment's default factory.
 */
package com.garvanix.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelDefault10(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory {
    // Reading value resolves the lazy owner on its first use.
    val owner: ViewModelStoreOwner =
        ownerDelegate.value
    val factoryOwner: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
    if (factoryOwner != null) {
      val factory: ViewModelProvider.Factory? = factoryOwner.defaultViewModelProviderFactory
      // If the owner gives a null factory, the code also falls through to the fragment's factory.
      if (factory != null) {
        return factory
      }
    }

    return fragment.defaultViewModelProviderFactory
  }
}
