/*
 * Fetches the device's last known location through the fused location provider and turns
 * coordinates into addresses with the platform Geocoder. Control starts at
 * checkLocationPermission: if fine location is held, it sets locationPermissionGranted and calls
 * getDeviceLocation at once. If not, it requests permission in the mode chosen by
 * PERMISSIONS_TYPE. The request-code path comes back through onRequestPermissionsResult, which
 * calls getDeviceLocation again. Every location result, or null, goes to the lastKnownLocation
 * callback. The Geocoder extensions use the callback API on SDK 33 and above and the blocking call
 * below it.
 */
package com.garvanix.base.utils

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.util.Log
import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.net.PlacesClient

/**
 * The Activity passed in is the context for the location client, the permission checks and
 * requests, and the lifetime scope of the location listener; requestPermission is only used in the
 * SINGAL and MULTIPAL modes.
 */
@SuppressLint("StaticFieldLeak")
class MapUtils(var activity: Activity, val requestPermission: ActivityResultLauncher<Array<String>>,
               private val lastKnownLocation: ((Location?) -> Unit)?) {

    // The entry point to the Fused Location Provider.
    private var fusedLocationProviderClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(activity)

    /**
     * Members here are shared by every instance; the Geocoder extensions must be imported from
     * MapUtils.Companion before they can be called on a Geocoder.
     */
    companion object {
        val TAG: String = "MapUtils"
        // These mutable settings are global, so changing PERMISSIONS_TYPE or IS_FINE affects every
        // instance; with the defaults (1, false), only coarse location is requested.
        var PERMISSIONS_TYPE = 1
        var IS_FINE = false
        // Reverse-geocodes to at most one Address and hands it to the callback; an empty result
        // list gives null on both paths.
        fun Geocoder.getAddress(latLng: LatLng, address: (Address?) -> Unit) {
            if (Build.VERSION.SDK_INT >= 33) {
                getFromLocation(latLng.latitude, latLng.longitude, 1) { list ->
                    address.invoke(list.firstOrNull())
                }
            } else {
                // Below SDK 33 the lookup blocks the calling thread, and any exception thrown by
                // it is reported as null.
                try {
                    @Suppress("DEPRECATION") val addresses = getFromLocation(latLng.latitude, latLng.longitude, 1)
                    address.invoke(addresses?.firstOrNull() ?: null)
                } catch (e: Exception) {
                    address.invoke(null)
                }
            }
        }

        // Builds a string map from the first match, with an empty string for each missing field;
        // on SDK 33 and above the callback runs only when the list is non-empty.
        fun Geocoder.getFullAddress(latLng: LatLng, addressMap: (HashMap<String, String>?) -> Unit) {
            if (Build.VERSION.SDK_INT >= 33) {
                getFromLocation(latLng.latitude, latLng.longitude, 1) { list ->
                    if (list.isNotEmpty()) {
                        Log.e("complete    add      ", list.toString())
                        val idxMap = HashMap<String, String>()
                        idxMap["address"] = list.firstOrNull()?.getAddressLine(0) ?: ""
                        // The "full_address" key exists only on this SDK 33 path; it holds the
                        // same featureName as "knownName".
                        idxMap["full_address"] = list.firstOrNull()?.featureName ?: ""
                        idxMap["city"] = list.firstOrNull()?.locality ?: ""
                        idxMap["state"] = list.firstOrNull()?.adminArea ?: ""
                        idxMap["country"] = list.firstOrNull()?.countryName ?: ""
                        idxMap["postalCode"] = list.firstOrNull()?.postalCode ?: ""
                        idxMap["knownName"] = list.firstOrNull()?.featureName ?: ""
                        // Coordinates are stored as text; for example, a latitude of 12.5 is
                        // stored as "12.5".
                        idxMap["latitude"] = (list.firstOrNull()?.latitude ?: 0.0).toString()
                        idxMap["longitude"] = (list.firstOrNull()?.longitude ?: 0.0).toString()
                        addressMap.invoke(idxMap)
                    }
                }
            }
            else {
                // Below SDK 33, a null or empty result never reaches the callback, while an
                // exception reports null.
                try {
                    @Suppress("DEPRECATION") getFromLocation(latLng.latitude, latLng.longitude, 1)?.let { list ->
                        if (list.isNotEmpty()) {
                            val idxMap = HashMap<String, String>()
                            idxMap["address"] = list.firstOrNull()?.getAddressLine(0) ?: ""
                            idxMap["city"] = list.firstOrNull()?.locality ?: ""
                            idxMap["state"] = list.firstOrNull()?.adminArea ?: ""
                            idxMap["country"] = list.firstOrNull()?.countryName ?: ""
                            idxMap["postalCode"] = list.firstOrNull()?.postalCode ?: ""
                            idxMap["knownName"] = list.firstOrNull()?.featureName ?: ""
                            idxMap["latitude"] = (list.firstOrNull()?.latitude ?: 0.0).toString()
                            idxMap["longitude"] = (list.firstOrNull()?.longitude ?: 0.0).toString()
                            // "stateCode" exists only on this path and repeats the adminArea value
                            // stored under "state".
                            idxMap["stateCode"] = list.firstOrNull()?.adminArea ?: ""
                            addressMap.invoke(idxMap)
                        }
                    }
                } catch (e: Exception) {
                    addressMap.invoke(null)
                }
            }
        }

        // Same as getFullAddress, but the Pair supplies latitude as first and longitude as second,
        // and neither branch adds "full_address" or "stateCode".
        fun Geocoder.getFullAddressPair(latLng: Pair<Double, Double>, addressMap: (HashMap<String, String>?) -> Unit) {
            if (Build.VERSION.SDK_INT >= 33) {
                getFromLocation(latLng.first, latLng.second, 1) { list ->
                    if (list.isNotEmpty()) {
                        val idxMap = HashMap<String, String>()
                        idxMap["address"] = list.firstOrNull()?.getAddressLine(0) ?: ""
                        idxMap["city"] = list.firstOrNull()?.locality ?: ""
                        idxMap["state"] = list.firstOrNull()?.adminArea ?: ""
                        idxMap["country"] = list.firstOrNull()?.countryName ?: ""
                        idxMap["postalCode"] = list.firstOrNull()?.postalCode ?: ""
                        idxMap["knownName"] = list.firstOrNull()?.featureName ?: ""
                        idxMap["latitude"] = (list.firstOrNull()?.latitude ?: 0.0).toString()
                        idxMap["longitude"] = (list.firstOrNull()?.longitude ?: 0.0).toString()
                        addressMap.invoke(idxMap)
                    }
                }
            } else {
                try {
                    @Suppress("DEPRECATION") getFromLocation(latLng.first, latLng.second, 1)?.let { list ->
                        if (list.isNotEmpty()) {
                            val idxMap = HashMap<String, String>()
                            idxMap["address"] = list.firstOrNull()?.getAddressLine(0) ?: ""
                            idxMap["city"] = list.firstOrNull()?.locality ?: ""
                            idxMap["state"] = list.firstOrNull()?.adminArea ?: ""
                            idxMap["country"] = list.firstOrNull()?.countryName ?: ""
                            idxMap["postalCode"] = list.firstOrNull()?.postalCode ?: ""
                            idxMap["knownName"] = list.firstOrNull()?.featureName ?: ""
                            idxMap["latitude"] = (list.firstOrNull()?.latitude ?: 0.0).toString()
                            idxMap["longitude"] = (list.firstOrNull()?.longitude ?: 0.0).toString()
                            addressMap.invoke(idxMap)
                        }
                    }
                } catch (e: Exception) {
                    addressMap.invoke(null)
                }
            }
        }

        // Values of PERMISSIONS_TYPE, which selects a branch in checkLocationPermission.
        const val OLD = 0
        const val MULTIPAL = 2
        const val SINGAL = 1

        const val DEFAULT_ZOOM = 15
        const val KEY_CAMERA_POSITION = "camera_position"
        const val KEY_LOCATION = "location"

        const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1

        const val M_MAX_ENTRIES = 5
    }

    /**
     * A fixed coordinate exposed to callers.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val defaultLocation: LatLng = LatLng(-33.8523341, 151.2106085)

    private var cameraPosition: CameraPosition? = null

    /**
     * Set only after a grant is seen, and reset by onRequestPermissionsResult before the result is
     * checked; getDeviceLocation does nothing while it is false.
     */
    var locationPermissionGranted: Boolean = false

    private lateinit var placesClient: PlacesClient

    /**
     * Prompts the user for permission to use the device location.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun checkLocationPermission() {
        /*
         * If fine location is already granted, the device location is fetched right away;
         * otherwise permission is requested according to PERMISSIONS_TYPE.
         */
        if (ContextCompat.checkSelfPermission(activity.applicationContext, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true
            getDeviceLocation()
        } else {
            // Only OLD uses the request code that onRequestPermissionsResult handles; launcher
            // results in the SINGAL and MULTIPAL modes go to the launcher's own callback and not
            // to this class.
            when (PERMISSIONS_TYPE) {
                OLD -> ActivityCompat.requestPermissions(activity, arrayOf(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION),
                        PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)

                SINGAL -> {
                    // IS_FINE chooses between the two single-permission requests.
                    if (IS_FINE) {
                        requestPermission.launch(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION))
                    } else {
                        requestPermission.launch(arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION))
                    }
                }

                MULTIPAL -> {
                    requestPermission.launch(
                            arrayOf(
                                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                    android.Manifest.permission.ACCESS_FINE_LOCATION
                            )
                    )
                }

            }
        }
    }

    /*
         * Handle the result of the request for location permissions.
         */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                   grantResults: IntArray) {
        // The flag is cleared first, so any result that is not a grant leaves location disabled.
        locationPermissionGranted = false
        when (requestCode) {
            // Only grantResults[0] is checked, which is fine location in the OLD request's order;
            // for example, [GRANTED, DENIED] enables location.
            PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    locationPermissionGranted = true
                    getDeviceLocation()
                }
            }
        }
    }

    /**
     * Passes the last known device location to [lastKnownLocation], provided the user has
     * granted location permission.
     */
    @SuppressLint("MissingPermission")
    @Synchronized
    fun getDeviceLocation() {
        try {
            // Without permission, nothing is requested and the callback is never invoked.
            if (locationPermissionGranted) {
                /*
                 * Get the best and most recent location of the device, which may be null in rare
                 * cases when a location is not available.
                 */
                val locationResult = fusedLocationProviderClient.lastLocation
                // The listener is scoped to the activity, so it is removed when the activity stops
                // and the callback then does not run.
                locationResult.addOnCompleteListener(activity) { task ->
                    if (task.isSuccessful) {
                        // A successful task with no location passes null, as a failed task does.
                        lastKnownLocation?.invoke(task.result)
                    } else {
                        // A failed task is reported as null.
                        lastKnownLocation?.invoke(null)
                    }
                }
            }
        } catch (e: SecurityException) {
            // On a SecurityException, the error is only logged and lastKnownLocation receives
            // nothing.
            Log.e("Exception: %s", e.message, e)
        }
    }
}
