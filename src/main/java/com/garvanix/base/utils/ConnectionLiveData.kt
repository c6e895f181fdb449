package com.garvanix.base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import androidx.lifecycle.LiveData

/**
 * **ConnectionLiveData** is a utility class to detect network connection changes. It needs a Context parameter and
 * extends LiveData. It holds a boolean value as the network connection flag and posts updates when the
 * network connection changes.
 *
 */


class ConnectionLiveData(context: Context) : LiveData<Boolean>() {
    private var connectivityManager: ConnectivityManager? = null
    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {

            // Callbacks arrive on a binder thread, so postValue is needed rather than setValue.
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                postValue(true)
            }

            // Losing one network reports false even if the system moves to another; the
            // default-network callback then fires onAvailable for the replacement.
            override fun onLost(network: Network) {
                super.onLost(network)
                postValue(false)
            }

            override fun onUnavailable() {
                super.onUnavailable()
                postValue(false)
            }
        }

    init {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Posts the current state first, because registering alone emits nothing until connectivity
     * changes.
     */
    override fun onActive() {
        super.onActive()
        postValue(isConnected())
        // Register and unregister are paired with onActive and onInactive, so the callback is only
        // held while observers are active.
        connectivityManager!!.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

    fun isConnected(): Boolean {
        // If the connectivity manager is null, no network activity is available, so return false.
        if (connectivityManager == null) return false

        // Get the active network, which represents the current network the device is connected to.
        val network = connectivityManager?.activeNetwork

        // If there is no active network, return false.
        if (network == null) return false

        // If the connectivity manager is not null, get the network capabilities for the active network.
        // If there is capability info, check if the network has any of the transport types included in the following condition.
        val nwCapability = null.takeIf { connectivityManager == null } ?: connectivityManager?.getNetworkCapabilities(network)
        // Only cellular, Wi-Fi, Ethernet and Bluetooth count; another transport such as VPN alone
        // yields false.
        if ((nwCapability?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                    || (nwCapability?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true))
            || (nwCapability?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true)
            || (nwCapability?.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) == true)
        ) {
            return true
        }
        // If none of the transport types are present, return false.
        return false
    }
}
