/*
 * An IOException whose text is kept in msg and messagee, not in Throwable's message.
 */
package com.garvanix.networkManager

import java.io.IOException

/**
 * Extends IOException
 */
class NoConnectivityException (var msg: String) : IOException(){

    var messagee: String? = null

    init {
        this.messagee  = msg
    }


}
