/*
 * A zero-argument function that calls the given owner producer again on every invocation and
 * returns its result.
 */
package com.garvanix.view.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelsOwner7(private val ownerProducer: Function0<ViewModelStoreOwner>)

    : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer()
}
