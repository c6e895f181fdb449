/*
 * Turns a plain function into a LiveData Observer that gets each changed value.
 */
package com.garvanix.view.activities.chat

import androidx.lifecycle.Observer

class LifecycleObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)

    // Adapters wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is LifecycleObserverAdapter<*> && function == other.function

    /**
     * Hashes the wrapped function so the hash agrees with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
