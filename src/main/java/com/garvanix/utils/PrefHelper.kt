/*
 * Wraps one private SharedPreferences file with typed reads and writes. Writes go through a single
 * shared editor and call commit, which writes synchronously before returning. Reads go straight to
 * the preferences and fall back to null, false or 0.
 */
package com.garvanix.utils

import android.content.Context
import android.content.SharedPreferences
import com.garvanix.base.utils.AppConstants

class PrefHelper(context: Context) {

    private val PREFS_NAME = "sharedpref_jobs"
    private var sharedPref: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * One editor is reused for the object's life. Because each call commits right after its put,
     * edits do not pile up between calls.
     */
    val editor: SharedPreferences.Editor = sharedPref.edit()

    fun put(key: String, value: String) {
        editor.putString(key, value).commit()
    }

    fun putInt(key: String, value: Int) {
        editor.putInt(key, value).commit()
    }

    fun put(key: String, value: Boolean) {
        editor.putBoolean(key, value).commit()
    }

    fun getBoolean(key: String): Boolean {
        return sharedPref.getBoolean(key, false)
    }

    fun getString(key: String): String? {
        return sharedPref.getString(key, null)
    }

    /**
     * Returns 0, never null, for a missing key, so a caller cannot tell an absent value from a
     * stored 0.
     */
    fun getInt(key: String): Int? {
        return sharedPref.getInt(key, 0)
    }

    fun clearAll() {
        editor.clear().commit()
    }

    /**
     * Unlike clearAll, this removes only these four keys, so all other stored values survive.
     */
    fun clearSharedPreferences() {
        editor
            .remove(AppConstants.PrefConstants.ACCESS_TOKEN.value)
            .remove(AppConstants.PrefConstants.IMAGE.value)
            .remove(AppConstants.PrefConstants.FULL_NAME.value)
            .remove(AppConstants.PrefConstants.NOTIFICATION.value)
            .commit()
    }
}
