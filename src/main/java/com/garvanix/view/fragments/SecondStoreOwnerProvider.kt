/*
 * Forwards each call to the wrapped producer, so the owner is looked up again every time.
 */
package com.garvanix.view.fragments

import androidx.lifecycle.ViewModelStoreOwner

class SecondStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner):
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
