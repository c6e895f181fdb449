/*
 * Application class that, on creation, stores itself for static lookup, fills app-wide companion
 * fields (device ID, preference helper, version name) and starts an asynchronous Firebase
 * Messaging token request. The companion acts as process-wide shared state that other code reads
 * directly, so its fields hold values only after onCreate has run, and the token only after its
 * listener fires.
 */
package com.garvanix.app

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Log
import com.garvanix.base.utils.SharedPref
import com.garvanix.utils.PrefHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.HiltAndroidApp
import unnamed.MyUtils

@HiltAndroidApp
class MyApp : Hilt_MyApp() {


    companion object {
        @Synchronized
        fun getInstance(): MyApp {
            // Throws UninitializedPropertyAccessException if called before onCreate has assigned
            // mInstance.
            return mInstance
        }

        lateinit var appContext: Context
        var prefHelper: PrefHelper? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var address: String? = null
        var city: String? = null
        var state: String? = null
        var country: String? = null
        var zip: String? = null
        var plan_status_subscription: Boolean = false
        /**
         * Written from the Firebase token callback, so it stays null until that asynchronous
         * request succeeds.
         */
        var deviceTokenGlobal: String? = null
        var deviceIdHeader: String? = null
        var versionName: String? = null

        @SuppressLint("StaticFieldLeak")
        private lateinit var mInstance: MyApp

    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that getInstance works for anything called later in this method.
        mInstance = this
        MyUtils.invoke(applicationContext)
        // If the secure-settings lookup returns null, toString() stores the text "null" rather
        // than a null value.
        deviceIdHeader = (Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        ) as String?).toString()
        SharedPref.init(applicationContext)
        prefHelper = PrefHelper(applicationContext)
        FirebaseApp.initializeApp(applicationContext)
        getFirebaseToken()
        val packageName = applicationContext.packageName
        val pInfo = applicationContext.packageManager.getPackageInfo(packageName, 0)
        val version = pInfo.versionName
        versionName = version
    }

    private fun getFirebaseToken() {
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                // Check whether it's failed or successful
                if (!task.isSuccessful) {
                    Log.w(
                        "",
                        "Fetching FCM registration token failed", task.exception
                    )
                    // On failure the global token keeps its previous value.
                    return@OnCompleteListener
                }

                // Get the FCM token
                val token: String? = task.result
                MyApp.deviceTokenGlobal = token

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
