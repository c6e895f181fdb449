/*
 * Returns the view model store of the lazily resolved owner; that owner is created on the first
 * call.
 */
package com.garvanix.view.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelDefault3(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore {
    val owner: ViewModelStoreOwner = ownerDelegate.value
    return owner.viewModelStore
  }
}
