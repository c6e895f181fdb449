package com.garvanix.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.garvanix.model.response.UserDetails
import com.garvanix.utils.Constant
import com.google.gson.Gson

/**
 * The app's session store (Constant.PREF_NAME). MyApp.onCreate calls init, after which
 * getInstance()/instance return the shared store; SharedPref(context) reads the same file.
 */
class SharedPref(context: Context) {

    /**
     * getSharedPreferences returns one shared object per file name in a process, so every
     * SharedPref sees the others' writes at once.
     */
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(Constant.PREF_NAME, Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String?) {
        // apply updates memory at once and writes to disk in the background. A null value removes
        // the key.
        preferences.edit().putString(key, value).apply()
    }

    /**
     * An absent key gives defaultValue, 0 unless passed.
     */
    fun getInt(key: String, defaultValue: Int = 0): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    /**
     * An absent key reads as false.
     */
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    /** Keeps the vendor's latest registration details, as JSON, for the edit screen. */
    fun storeVendorRegistrationData(data: UserDetails) {
        // Stored text that is not valid UserDetails JSON makes getVendorRegistrationData throw
        // from Gson.
        putString(VENDOR_REGISTRATION_DATA, Gson().toJson(data))
    }

    /** The details stored by storeVendorRegistrationData, or null when none are stored. */
    fun getVendorRegistrationData(context: Context): UserDetails? =
        getString(VENDOR_REGISTRATION_DATA)?.let { Gson().fromJson(it, UserDetails::class.java) }

    companion object {
        /**
         * Null until init runs, so getInstance and instance return null before MyApp.onCreate.
         */
        private var sharedPref: SharedPref? = null
        private const val VENDOR_REGISTRATION_DATA = "vendor_registration_data"

        fun init(context: Context) {
            sharedPref = SharedPref(context)
        }

        @JvmStatic
        fun getInstance(): SharedPref? = sharedPref

        /**
         * JvmName keeps Java's instance() apart from getInstance(). Without it, both getters would
         * share that JVM name and clash.
         */
        val instance: SharedPref?
            @JvmName("instance") get() = sharedPref
    }
}
