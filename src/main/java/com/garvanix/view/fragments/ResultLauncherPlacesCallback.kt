/*
 * When the string map is non-null and the registration has an activity, this posts UI-thread work
 * that hands the map and the chosen place to the registration.
 */
package com.garvanix.view.fragments

import android.util.Log
import com.google.android.libraries.places.api.model.Place
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class ResultLauncherPlacesCallback(private val registration : VendorRegistration, private val place: Ref.ObjectRef<Place>) : Lambda<Unit>(1), Function1<HashMap<String, String>?,
    Unit> {
    override fun invoke(p1: HashMap<String, String>?) {
        p1?.let { it ->
            registration.activity?.let { it1 ->
                it1.runOnUiThread {
                    // This runs before latLong, so the latitude and longitude read here are the
                    // registration's prior values; every use of place.element asserts that it is
                    // set.
                    registration.getPlacesApiFromGoogle(registration.latitude.toString(),
                        registration.longitude.toString(),it,place.element!!)
                    registration.latLong(place.element!!.location.latitude,place.element!!.location.longitude)
                    Log.e("placeId",place.element!!.id.toString())
                    registration.apiGetAddress(place.element!!.id)
                }
            }
        }
    }
}
