/*
 * Looks up the device's street address once, at construction. If fine or coarse location
 * permission is granted, it takes the fused provider's cached location, or asks for one fresh
 * high-accuracy fix when none is cached. The coordinates are reverse-geocoded to a single Address,
 * whose fields are copied into MyApp's shared fields before listener.addressSend is called.
 * Without permission, without a fix, with no geocoder match or on an IOException, the listener is
 * never called and MyApp is left unchanged.
 */
package com.garvanix.base.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import com.garvanix.app.MyApp
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.io.IOException
import java.util.Locale


class LocationGetter(private var mContext: Context, var listener: ClickListener) {
    private var locationRequest: LocationRequest
    private var mFusedLocationClient: FusedLocationProviderClient

    interface ClickListener {
        /**
         * In the shown code num is always 1, and addresses is never null when this is called.
         */
        fun addressSend(addresses: Address?, num: Int)
    }

    init {
        locationRequest = LocationRequest.create()
        // Times are in milliseconds: updates are wanted every 100 ms, accepted as often as every
        // 50 ms, and batched for at most 100 ms.
        locationRequest.interval = 100
        locationRequest.fastestInterval = 50
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.maxWaitTime = 100

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext)
        getLocation()
    }

    private fun getLocation() {
        if (ContextCompat.checkSelfPermission(
                mContext, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                mContext, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                // The try only covers starting this lookup. Exceptions thrown later inside the
                // listener are not caught here.
                mFusedLocationClient.lastLocation.addOnSuccessListener { location ->
                    if (location != null) {
                        getAddress(mContext, location.latitude, location.longitude)
                        Log.e("TAG", "getLocation:" + location.latitude + " ")
                    } else {
                        // No cached location: request a fresh one and stop after the first result
                        val mLocationCallback: LocationCallback = object : LocationCallback() {
                            override fun onLocationResult(locationResult: LocationResult) {
                                super.onLocationResult(locationResult)
                                // An empty result returns without removing the callback, so
                                // updates keep arriving until one carries a location.
                                if (locationResult.locations == null || locationResult.locations.isEmpty()) return

                                getAddress(
                                    mContext,
                                    locationResult.locations[0].latitude,
                                    locationResult.locations[0].longitude
                                )

                                // Removed after the first usable fix whether or not geocoding
                                // found an address, which keeps this a one-shot request.
                                mFusedLocationClient.removeLocationUpdates(this)
                            }
                        }
                        // Results are delivered on the current thread's looper, and the !! throws
                        // if this thread has none.
                        mFusedLocationClient.requestLocationUpdates(
                            locationRequest,
                            mLocationCallback,
                            Looper.myLooper()!!
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun getAddress(context: Context, lat: Double, lng: Double) {
        val geocoder = Geocoder(mContext, Locale.getDefault())
        try {
            // Blocking lookup that asks for at most one match.
            val list: List<Address>? = geocoder.getFromLocation(lat, lng, 1)
            if (list != null && list.size > 0) {
                // The stored latitude and longitude come from the matched Address, not from the
                // raw fix passed in.
                MyApp.latitude =list.get(0).latitude
                MyApp.longitude = list.get(0).longitude
                MyApp.city =list.get(0).locality
                MyApp.country =list.get(0).countryName
                MyApp.state = list.get(0).adminArea
                MyApp.zip =list.get(0).postalCode
                MyApp.address =list.get(0).getAddressLine(0)
                Log.e(
                    "locationGetterUtils",
                    list.get(0).latitude.toString() + " " + list.get(0).longitude.toString() + "  " + MyApp.city
                )
                // Called only after MyApp is updated, so the listener can read the shared fields
                // as well as the Address.
                listener.addressSend(list.get(0), 1)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
