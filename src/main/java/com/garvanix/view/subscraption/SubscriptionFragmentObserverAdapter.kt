/*
 * Wraps a function as an `Observer` whose equality and hash follow that function, so adapters over
 * one function compare equal.
 */
package com.garvanix.view.subscraption

import androidx.lifecycle.Observer

private class ObserverAdapter(val function: (Any?) -> Unit) : Observer<Any?> by Observer(function) {
    override fun equals(other: Any?): Boolean =
        other is ObserverAdapter && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
