package com.garvanix.signin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garvanix.QuietBetweenTests
import com.garvanix.base.utils.AppConstants.PrefConstants
import com.garvanix.base.utils.SharedPref
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/** The REST stand-in (one per test JVM) and the few steps the sign-in tests share. */
object Auth {
    /**
     * Every account made by account() uses this password. It passes the app's password rule,
     * unlike "weakpass" in the signup test.
     */
    const val PASSWORD = "Secret#123"

    /**
     * Started on first use on a free port (0); because it sits in an object, it lives for the
     * whole test JVM.
     */
    val server: BackendServer by lazy { BackendServer.start(0) }

    val pref: SharedPref get() = SharedPref.getInstance()!!

    /** An account made straight on the stand-in, and the role stored as onboarding stores it. */
    fun account(email: String, type: String) {
        // Every such account is named "Pat", which the settings test reads back as the profile
        // name.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("full_name", "Pat")
            .addFormDataPart("email", email).addFormDataPart("password", PASSWORD).addFormDataPart("user_type", type).build()
        // Any non-2xx reply fails with the server's body as the message, and use closes the
        // response.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "signup").post(body).build()).execute()
            .use { check(it.isSuccessful) { it.body?.string().toString() } }
        role(type)
    }

    fun role(type: String) {
        System.setProperty("garvanix.baseUrl", server.baseUrl())
        pref.putString(PrefConstants.USER_TYPE.value, type)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper while the app's requests run on their own threads. */
    fun waitUntil(what: String, done: () -> Boolean) {
        // Polls every 20 ms for up to 20 s and runs the main looper between polls. done is checked
        // first, so a condition that is already true returns at once.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            idle()
        }
    }

    fun started(a: Activity): Intent {
        waitUntil("an activity started from ${a.javaClass.simpleName}") { shadowOf(a).peekNextStartedActivity() != null }
        // peek waits without consuming; this call then takes the intent off the queue.
        return shadowOf(a).nextStartedActivity
    }

    /** Waits for a snackbar showing text on the activity; the next one is then let through at once. */
    fun snack(a: Activity, text: String) {
        val found = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.id == com.google.android.material.R.id.snackbar_text) found += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        waitUntil("a snackbar \"$text\"") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The list is rebuilt on each poll, so a snackbar that was already dismissed no longer
            // counts.
            found.clear(); walk(a.window.decorView); text in found
        }
        QuietBetweenTests.freshSnackbarQueue()
    }

    /** Sets the views' texts (id to text) and clicks the button, as a user would. */
    fun fill(a: Activity, vararg fields: Pair<Int, String>) {
        for ((id, text) in fields) a.findViewById<TextView>(id).text = text
    }

    fun click(a: Activity, id: Int) {
        // Material's SnackbarManager is a static singleton: a snackbar still current when an earlier test ended
        // (its looper since reset) would hold the next one back for good, so each click starts a fresh manager.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        a.findViewById<View>(id).performClick()
        // Runs whatever the click posted to the main looper.
        idle()
    }

    /**
     * Returns the six digits after "code is" in the latest mail, and throws if there is no mail or
     * no code.
     */
    fun code(email: String): String = Regex("code is (\\d{6})").find(server.lastMail(email)!!)!!.groupValues[1]
}
