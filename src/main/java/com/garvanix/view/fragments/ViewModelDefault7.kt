/*
 * Wraps another owner producer and passes each call on to it, with no caching.
 */
package com.garvanix.view.fragments

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelDefault7(
  private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
  public override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
