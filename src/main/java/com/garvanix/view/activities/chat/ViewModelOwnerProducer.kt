/*
 * Runs the wrapped producer again on each call and returns the owner it gives.
 */
package com.garvanix.view.activities.chat

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
