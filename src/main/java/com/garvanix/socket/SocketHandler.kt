package com.garvanix.socket

import com.garvanix.BuildConfig
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException

// On below line we are creating an object class holding our socket

object SocketHandler {
    // On below line we are creating a variable for our mSocket
    lateinit var mSocket: Socket

    // On below line we are creating a synchronized fun for setting our socket.
    @Synchronized
    fun setSocket() {
        // Calling this again replaces mSocket without disconnecting the previous socket.
        try {
            // On below line we are initializing our socket with the server URL: BuildConfig.SOCKET_URL
            // unless the garvanix.socketUrl system property is set.
            mSocket = IO.socket(System.getProperty("garvanix.socketUrl", BuildConfig.SOCKET_URL))
        } catch (e: URISyntaxException) {
            // A malformed server URL fails here as an unchecked exception, so no half-initialized
            // socket is kept.
            throw RuntimeException(e)
        }
    }

    // On below line we are creating a synchronized fun for getting our socket.
    @Synchronized
    fun getSocket(): Socket {
        // Throws UninitializedPropertyAccessException if setSocket has not run yet, as do
        // establishConnection and closeConnection.
        return mSocket
    }

    // On below line we are creating a synchronized fun for our establish connection with socket.
    @Synchronized
    fun establishConnection() {
        // on below line we are connecting to socket.
        mSocket.connect()
    }

    // On below line we are creating a synchronized fun for closing our connection.
    @Synchronized
    fun closeConnection() {
        // on below line we are disconnecting our socket.
        mSocket.disconnect()
    }
}
