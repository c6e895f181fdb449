package com.garvanix.base.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.garvanix.R
import com.garvanix.utils.Constant
import com.garvanix.view.activities.MainActivity
import com.garvanix.view.activities.SeekerMainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Random

import org.json.JSONException
import org.json.JSONObject

class FirebaseMessageingService : FirebaseMessagingService() {


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e("sadadfffd ", remoteMessage.data.toString())

        // Missing keys turn into the text "null" rather than an empty string, because toString()
        // is called on a null value.
        sendNotification(
            remoteMessage.data,
            remoteMessage.data["title"].toString(),
            remoteMessage.data["badge"].toString(),
            remoteMessage.data["body"].toString(),
            remoteMessage.data["type"].toString(),
            remoteMessage.data["sendby"].toString(),
            remoteMessage.data["data"].toString(),
            remoteMessage.data["model_id"].toString(),
            remoteMessage.data["sender"].toString()
        )


        // A missing or non-numeric badge stores 0, so the saved count and the broadcast are reset
        // even when the payload carries no badge.
        val badgeCount = remoteMessage.data["badge"]?.toIntOrNull() ?: 0
        val sharedPref = SharedPref.getInstance()
        sharedPref?.putInt("badge_count", badgeCount)

        val intent = Intent("com.garvanix.UPDATE_BADGE")
        intent.putExtra("badge_count", badgeCount)
        // Listeners registered for UPDATE_BADGE receive this broadcast only inside this process,
        // and it is sent whether or not a notification was shown.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)

    }


    private fun sendNotification(
        data: Map<String, Any>,
        title: String,
        badge: String,
        messageBody: String,
        type: String,
        sendby: String,
        dataName: String,
        model_id: String,
        sender: String
    ) {
        // Log the notification type and payload data
        Log.e("type_noti", type)
        Log.e("dataName", dataName)

        try {
            // Retrieve shared preferences
            val sharedPref = SharedPref.getInstance()

            // Check if notifications are enabled in SharedPreferences
            val isNotificationEnabled = sharedPref?.getInt(AppConstants.PrefConstants.NOTIFICATION.value) == 1

            // Retrieve the user type (PLANNER or SEEKER)
            val userRole = sharedPref?.getString(AppConstants.PrefConstants.USER_TYPE.value)?.toString()
            // When notifications are off, or the preference or SharedPref instance is missing,
            // nothing is shown, but the badge is still updated afterwards.
            if (isNotificationEnabled){

            // Any role other than PLANNER, including an unset one, opens the seeker screen.
            val intent = createBaseIntent(
                if (userRole == AppConstants.USER_TYPE.PLANNER.value) MainActivity::class.java
                else SeekerMainActivity::class.java,
                sendby
            )
            intent.putExtra("sendby", sendby)
            intent.putExtra("dataName", dataName)
            intent.putExtra("model_id", model_id)

            if (type == Constant.CHAT_REQUEST) {
                populateChatRequestIntent(intent, sender, dataName, sendby)
            } else {
                // Chat requests get sendby under this key instead, from populateChatRequestIntent.
                intent.putExtra(Constant.JOB_ID_NOTIFICATION, model_id)
            }

            // The opened activity uses this flag to lower the stored badge count.
            intent.putExtra("decrement_badge", true);
            intent.putExtra(Constant.NOTIFICATION_TYPE, type)
            intent.putExtra(Constant.SENDER_NOTIFICATION, sender)
            createNotification(title, badge, messageBody, intent)

        }} catch (e: Throwable) {
            // Any failure while building or posting is only logged, so the message is dropped
            // without a retry.
            Log.i("TAG", "sendNotification: ${e.message}")
        }



    }

    private fun createBaseIntent(activityClass: Class<*>, sendby: String): Intent {
        return Intent(this, activityClass).apply {
            // CLEAR_TASK together with NEW_TASK clears the existing task, so tapping the
            // notification restarts the app from the chosen activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra(Constant.JOB_ID, sendby)
        }
    }

    private fun populateChatRequestIntent(intent: Intent, sender: String, dataName: String, sendby: String) {
        // A malformed sender or data string stops here, and any extras not yet added are left off,
        // so the activity must cope with missing vendor, event and booking values.
        try {
            // Extract data
            val senderJson = JSONObject(sender)
            val vendorName = senderJson.optString("business_name", "")
            intent.putExtra("vendor_name", vendorName)

            val dataJson = JSONObject(dataName)
            val bookingDetails = dataJson.optJSONObject("booking_details")
            // Without booking_details the id, event and status extras are all 0; with it, a
            // missing id or request_status gives -1, so 0 and -1 mean different things to the
            // receiver.
            val bookingId = bookingDetails?.optInt("id", -1) ?: 0
            // optInt returns 0 for a missing or non-numeric event_id, and an Int never equals
            // JSONObject.NULL, so the takeIf always passes and the value is that Int.
            val eventId = bookingDetails?.optInt("event_id")?.takeIf { it != JSONObject.NULL } ?: 0
            val bookingStatus = bookingDetails?.optInt("request_status", -1) ?: 0

            intent.apply {
                putExtra(Constant.JOB_ID_NOTIFICATION, sendby)
                putExtra(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, eventId)
                putExtra(AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_ID.value, bookingId)
                putExtra(AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_STATUS.value, bookingStatus)
            }
        } catch (e: JSONException) {
            Log.e("populateChatRequestIntent", "Error parsing JSON: ${e.message}")
        }
    }


    private fun createNotification(title: String, badge: String, body: String, intent: Intent) {
        // Create a PendingIntent with appropriate flags
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Request code 0 and FLAG_ONE_SHOT mean the intent can be used only once, and a new
            // message with equal intent filters reuses the same slot.
            PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // Set up the NotificationChannel ID
        val channelId = getString(R.string.channel_id)
        // This random id is not used, because notify below always posts with id 1.
        val notificationId = Random().nextInt(10)

        // Build the notification
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher) // Set the notification icon
            .setColor(ContextCompat.getColor(this, R.color.purple)) // Set color for the notification icon
            .setContentTitle(title) // Set the title of the notification
            .setAutoCancel(true) // Automatically cancel the notification when clicked
            .setNumber(badge.toIntOrNull() ?: 0) // Set the badge number
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setVibrate(longArrayOf(500, 1000)) // Set the vibration pattern
            .setContentText(body) // Set the main body text of the notification
            .setOngoing(true) // Make the notification ongoing
            .setDefaults(Notification.DEFAULT_ALL) // Enable default sound, light, and vibration
            .setWhen(System.currentTimeMillis()) // Set the timestamp of the notification
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC) // Make the notification visible to the public
            .setPriority(NotificationCompat.PRIORITY_HIGH) // Set the notification priority to high
            .setContentIntent(pendingIntent) // Set the action when the notification is clicked

        // Get the NotificationManager to manage notifications
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears every notification this app is showing before posting, so only the newest message
        // stays in the tray.
        notificationManager.cancelAll()

        // Set up a NotificationChannel for the app
        val channel = NotificationChannel(channelId, getString(R.string.channel_id), NotificationManager.IMPORTANCE_HIGH).apply {
            // The settings below apply only the first time the channel is created, because later
            // calls with an existing id do not change lights, vibration or lock screen visibility.
            enableLights(true) // Enable light for the notification
            setShowBadge(true) // Show the badge on the app icon
            vibrationPattern = longArrayOf(500, 1000) // Set the vibration pattern
            enableVibration(true) // Enable vibration for the notification
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC // Allow notifications to be displayed on the lock screen
        }
        notificationManager.createNotificationChannel(channel)

        // Notify the NotificationManager to show the notification
        notificationManager.notify(1, notificationBuilder.build())
    }

}
