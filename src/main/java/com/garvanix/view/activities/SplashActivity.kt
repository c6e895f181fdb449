/*
 * Shows a splash screen for two seconds, then sends the user on based on stored preferences and on
 * any extras the activity was launched with. A logged-out user goes to onboarding. A logged-in
 * user goes through handleIntent. When the launch intent carries extras, handleIntent copies them
 * into an intent for MainActivity or SeekerMainActivity, picked by stored user type. Chat-request
 * payloads also have their sender and data JSON parsed into booking extras. createBaseIntent and
 * populateChatRequestIntent build that intent. The binding field must be filled by getContentView
 * before onCreate reads it.
 */
package com.garvanix.view.activities

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.res.Configuration
import android.media.RingtoneManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.AppConstants.PrefConstants
import com.garvanix.base.utils.AppConstants.USER_TYPE
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.view.BaseActivity
import com.garvanix.databinding.ActivitySplashBinding
import com.garvanix.utils.Constant
import org.json.JSONException
import org.json.JSONObject
import kotlin.random.Random

class SplashActivity : BaseActivity() {
    /**
     * Assigned only in getContentView; any read before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on binding having been set through getContentView before this line runs.
        setContentView(binding.root)
        init()
    }

    private fun init() {

        val version = android.os.Build.VERSION.SDK_INT


        // The status bar flag and black bar colours are applied only below Android 11 (API 30).
        if (version < android.os.Build.VERSION_CODES.R) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = ContextCompat.getColor(this, R.color.black)
            window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
        }
        splashHandler()
    }

    private fun splashHandler() {
        // Posted to the main looper, so the check and navigation run on the UI thread 2000 ms
        // after onCreate.
        Handler(Looper.getMainLooper()).postDelayed({
            val isLogin = SharedPref(this).getBoolean(PrefConstants.IS_LOGIN.value)
            val isEmailVerified = SharedPref(this).getBoolean(PrefConstants.EMAIL_VERIFIED.value)
            val isSocialLogin = SharedPref(this).getBoolean(PrefConstants.IS_SOCIAL_LOGIN.value)
            // Only IS_LOGIN decides the route; the email-verified and social-login flags read
            // above do not affect it.
            if (isLogin) {
                navigateToHomeActivity()
            } else {
                startActivity(Intent(this, OnboardingActivity::class.java))
            }
        }, 2000)
    }

    private fun navigateToHomeActivity() {
        handleIntent()
    }

    private fun handleIntent() {
        val bundle = intent?.extras

        // Non-empty launch extras are forwarded to the home screen. No extras, or an empty bundle,
        // takes the plain start in the else branch.
        if (bundle != null && !bundle.isEmpty) {
            // Check if the bundle is empty
            if (bundle.isEmpty) {
                Log.e("bundle", "No data found in the bundle")
                return
            }

            // Extract data
            val sendBy = bundle.getString("sendby", "")
            // Defaults to "{}" so that a missing sender still parses as an empty JSON object in
            // populateChatRequestIntent.
            val sender = bundle.getString("sender", "{}")
            Log.d("MainActivity", "Sender Data: $sender")

            val eventId = bundle.getString("model_id", "No model ID")
            val body = bundle.getString("body", "No body")
            val title = bundle.getString("title", "No title")
            val type = bundle.getString("type", "No type")
            val badge = bundle.getString("badge", "0")

            Log.d(
                "MainActivity",
                "Model ID: $eventId, Body: $body, Title: $title, Type: $type, Badge: $badge"
            )

            // Forwarded as "dataName" and, for chat requests, parsed for booking_details.
            val dataName = bundle.getString("data", "{}")

            // Determine the target activity based on user type
            val targetClass =
                if (SharedPref.getInstance()
                        ?.getString(PrefConstants.USER_TYPE.value)?.toString() == USER_TYPE.PLANNER.value
                ) {
                    // Chosen only when the stored user type equals the planner value. A null
                    // SharedPref instance or any other stored type goes to SeekerMainActivity.
                    MainActivity::class.java
                } else {
                    SeekerMainActivity::class.java
                }

            // Create the intent and populate common fields
            val intent = createBaseIntent(targetClass, sendBy).apply {
                // sendBy ends up under both "sendby" and Constant.JOB_ID, which createBaseIntent
                // sets.
                putExtra("sendby", sendBy)
                putExtra("dataName", dataName)
                putExtra("model_id", eventId)
            }

            // Handle CHAT_REQUEST type
            if (type == Constant.CHAT_REQUEST) {
                // For chat requests JOB_ID_NOTIFICATION carries sendBy. For every other type it
                // carries model_id, as set in the else branch.
                populateChatRequestIntent(intent, sender, dataName, sendBy)
            } else {
                intent.putExtra(Constant.JOB_ID_NOTIFICATION, eventId)
            }

            // Common intent data
            intent.apply {
                // Added after the type branch, so every forwarded intent has these three extras
                // whichever way it went.
                putExtra("decrement_badge", true)
                putExtra(Constant.NOTIFICATION_TYPE, type)
                putExtra(Constant.SENDER_NOTIFICATION, sender)
            }

            // Start the activity
            startActivity(intent)

            // Finish current activity
            finishAffinity()

        } else {
            // Handle case where intent or bundle is null
            if (SharedPref.getInstance()
                    ?.getString(PrefConstants.USER_TYPE.value) == USER_TYPE.PLANNER.value
            ) {
                // This path starts the home activity with no extras and no task flags.
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                startActivity(Intent(this, SeekerMainActivity::class.java))
            }
            // Closes this activity and any below it in the same task, so Back does not return to
            // the splash screen.
            finishAffinity()
        }
    }

    /**
     * Creates a base intent for the given activity with default flags and job_id.
     */
    private fun createBaseIntent(activityClass: Class<*>, sendBy: String): Intent {
        // NEW_TASK together with CLEAR_TASK makes the target the root of a fresh task, clearing
        // whatever that task held before.
        return Intent(this, activityClass).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra(Constant.JOB_ID, sendBy)
        }
    }

    /**
     * Populates the intent for chat request type notifications.
     */
    private fun populateChatRequestIntent(
        intent: Intent,
        sender: String,
        dataName: String,
        sendBy: String
    ) {
        // If either JSON string is malformed, the error is logged and the intent keeps whatever
        // extras were added before the failure. The caller still starts it.
        try {
            // Parse sender JSON
            val senderData = JSONObject(sender)
            val businessName = senderData.optString("business_name", "")
            intent.putExtra("vendor_name", businessName)

            // Parse data JSON
            val jsonObject = JSONObject(dataName)
            val bookingData = jsonObject.optJSONObject("booking_details")
            // With {"booking_details":{"id":7,"event_id":3}} this gives bookingId 7, eventId 3 and
            // bookingStatus -1. If booking_details is absent, all three are 0.
            val bookingId = bookingData?.optInt("id", -1) ?: 0
            // Without a fallback argument, optInt returns 0 when event_id is missing or not
            // numeric.
            val eventId = bookingData?.optInt("event_id") ?: 0
            val bookingStatus = bookingData?.optInt("request_status", -1) ?: 0

            // Populate intent with parsed data
            intent.putExtra(Constant.JOB_ID_NOTIFICATION, sendBy)
            intent.putExtra(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, eventId)
            intent.putExtra(AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_ID.value, bookingId)
            intent.putExtra(AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_STATUS.value, bookingStatus)

        } catch (e: JSONException) {
            // Handle JSON parsing errors
            Log.e("populateChatRequestIntent", "Error parsing JSON: ${e.message}")
        }
    }


    override fun createViewModel(): BaseViewModel? {
        // This screen has no view model.
        return null
    }

    override fun getContentView(): ViewBinding {
        // Stores the inflated binding in the field so that onCreate can pass binding.root to
        // setContentView.
        binding = ActivitySplashBinding.inflate(layoutInflater)
        return binding
    }

    private fun bundleToMap(bundle: Bundle?): Map<String, Any?> {
        // Copies each key and its value from the bundle; a null bundle yields an empty map.
        val map = mutableMapOf<String, Any?>()
        bundle?.keySet()?.forEach { key ->
            map[key] = bundle[key]
        }
        return map
    }

    private fun displayNotification(title: String, body: String) {
        // Builds a high-priority, auto-cancelling notification with the default notification sound
        // on the default channel.
        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder = NotificationCompat.Builder(
            this,
            getString(R.string.default_notification_channel_id)
        )
            .setColor(ContextCompat.getColor(this, R.color.primary_color))
            .setColorized(true)
            .setSound(alarmSound)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setChannelId(getString(R.string.default_notification_channel_id))

        // Since android Oreo notification channel is needed.
        val channel = NotificationChannel(
            getString(R.string.default_notification_channel_id),
            getString(R.string.app_name),
            NotificationManager.IMPORTANCE_HIGH
        )

        // VISIBILITY_PRIVATE hides the notification content on a secure lock screen.
        channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
        notificationManager.createNotificationChannel(channel)
        // A random id means a new notification usually does not replace an earlier one.
        notificationManager.notify(Random.nextInt(), notificationBuilder.build())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // No orientation has its own handling, so only the superclass behaviour applies.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
            }

            Configuration.ORIENTATION_PORTRAIT -> {


            }

            Configuration.ORIENTATION_UNDEFINED -> {
            }
        }
    }
}
