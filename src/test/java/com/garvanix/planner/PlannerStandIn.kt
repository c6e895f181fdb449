package com.garvanix.planner

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.base.utils.AppConstants.PrefConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.view.activities.MainActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import java.util.concurrent.atomic.AtomicInteger

/** The REST stand-in, the accounts a planner test needs, and waiting on the app's requests. */
object PlannerStandIn {
    /** A fresh stand-in for each test; signInPlanner starts it. */
    lateinit var server: BackendServer
    private val http = OkHttpClient()
    /**
     * The counter plus nanoTime keep sign-up emails unique, even across server restarts.
     */
    private val seq = AtomicInteger()

    fun post(path: String, token: String?, body: Map<String, Any?> = emptyMap()): JsonObject {
        val req = Request.Builder().url(server.baseUrl() + path)
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType()))
        // Without a token, no Authorization header is sent, as sign-up needs.
        if (token != null) req.header("Authorization", "Bearer $token")
        http.newCall(req.build()).execute().use {
            // The body must be a JSON object. Anything else makes Gson throw here.
            return Gson().fromJson(it.body!!.string(), JsonObject::class.java)
        }
    }

    /** The tokens of the vendors made by vendor(), by id. */
    val vendorTokens = HashMap<Int, String>()

    fun get(path: String, token: String): JsonObject {
        val req = Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer $token").build()
        http.newCall(req).execute().use { return Gson().fromJson(it.body!!.string(), JsonObject::class.java) }
    }

    /** Signs up a user; returns (token, id). */
    fun signUp(type: String, name: String): Pair<String, Int> {
        val d = post("signup", null, mapOf("user_type" to type, "email" to "u${seq.incrementAndGet()}${System.nanoTime()}@t.io",
            "full_name" to name, "password" to "password1")).getAsJsonObject("data")
        return d["access_token"].asString to d["id"].asInt
    }

    /** A vendor with details in the given categories; with a tier it also has a paid plan and a store. */
    fun vendor(business: String, cats: String = "1", tier: Int? = null, store: Map<String, Any?> = emptyMap()): Int {
        val (token, id) = signUp("vendor", "$business Owner")
        // Kept so that a test can later act as this vendor.
        vendorTokens[id] = token
        post("update-vendor-details", token, mapOf("category_id" to cats, "business_name" to business, "first_name" to "F",
            "last_name" to "L", "phone" to "5551234", "email" to "v$id@t.io", "city" to "Austin", "state" to "TX",
            "address_with_city_state" to "Austin, TX"))
        if (tier != null) {
            val c = post("buy-subscription", token, mapOf("plan_id" to tier.toString())).getAsJsonObject("data")
            // The checkout is marked paid on the server directly, so the plan is active without a
            // payment step.
            server.markCheckoutPaid(c["checkout_id"].asString)
            // store is added last, so its keys override the default font and description.
            post("add-update-digital-store", token, mapOf("font" to "Roboto", "description" to "$business store") + store)
        }
        return id
    }

    /** Signs up a planner and stores the session the way sign-in does; returns the token. */
    fun signInPlanner(name: String = "Pat Planner"): String {
        // Each test gets a fresh server, so no accounts or events carry over from an earlier test.
        if (::server.isInitialized) server.stop()
        server = BackendServer.start(0)
        // Set before launch() builds the activity.
        System.setProperty("garvanix.baseUrl", server.baseUrl())
        val (token, id) = signUp("planner", name)
        // Writing the session straight to SharedPref lets launch() open the app already signed in.
        SharedPref.getInstance()!!.apply {
            putString(PrefConstants.ACCESS_TOKEN.value, token)
            putString(PrefConstants.USER_TYPE.value, "planner")
            putString(PrefConstants.USER_ID.value, id.toString())
            putString(PrefConstants.FULL_NAME.value, name)
            putBoolean(PrefConstants.IS_LOGIN.value, true)
        }
        return token
    }

    fun event(token: String, title: String, start: String = "2030-05-01 18:00:00", end: String = "2030-05-01 22:00:00"): Int =
        post("create-event", token, mapOf("title" to title, "event_start_date_time" to start, "event_end_date_time" to end,
            "budget_value" to "1000", "event_type" to "Wedding", "guest_count" to "50")).getAsJsonObject("data")["id"].asInt

    fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /** Runs what the main looper has due now, at most a few thousand tasks (the chat screen keeps posting). */
    fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        // Capped at 3000 tasks because the chat screen keeps posting, so the looper may never go
        // idle.
        repeat(3000) { if (looper.isIdle) return; looper.runOneTask() }
    }

    /** Runs the main looper until the condition holds, while the app's requests finish on their threads. */
    fun waitUntil(what: String, timeoutMs: Long = 8000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            // A condition that throws, such as a missing view or a null adapter, counts as not yet
            // met.
            if (runCatching(condition).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun current(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    fun destination(activity: MainActivity): Int =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main_main) as NavHostFragment)
            .navController.currentDestination!!.id

    /** The row view at a position, laid out first. */
    fun row(list: RecyclerView, position: Int): View {
        // A fixed 1080-pixel width and a very tall height lay out every row. Otherwise, rows off
        // screen have no view holder and !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The message of the snackbar on screen (an older one may still be there), given up to five seconds. Once it is
     * seen, the next snackbar is let through at once rather than queued behind this one.
     */
    fun snackbar(activity: Activity, expected: String): String? {
        var shown: List<String> = emptyList()
        fun texts(v: View): List<String> = (if (v is TextView && v.id == com.google.android.material.R.id.snackbar_text) listOf(v.text.toString()) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList())
        repeat(50) {
            // Each pass moves the clock 100 ms, so 50 passes give five seconds.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            shown = texts(activity.window.decorView)
            if (expected in shown) return expected.also { QuietBetweenTests.freshSnackbarQueue() }
        }
        // null when no snackbar was seen at all.
        return shown.lastOrNull()
    }

    /** Scrolls a list to its end and lets it settle, as a user's swipe does. */
    fun scrollToEnd(list: RecyclerView) {
        // On an empty list this asks for position -1.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        // A one-pixel scroll, started and stopped at once, takes the list through the scroll
        // states a swipe produces.
        list.smoothScrollBy(0, -1)
        list.stopScroll()
    }
}
