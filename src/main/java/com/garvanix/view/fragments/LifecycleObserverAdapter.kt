/*
 * Adapts a one-argument function into an Observer, passing each changed value straight to it.
 */
package com.garvanix.view.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter<T>(
    private val function: Function1<T, Unit>,
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate() = function
    override fun onChanged(value: T) = function(value)
    /**
     * Two adapters around the same function compare equal, and hashCode follows that function to
     * stay consistent.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    override fun hashCode() = functionDelegate.hashCode()
}
