/*
 * Test support for the chat tests: it starts the REST and chat test servers lazily, once per run,
 * creates accounts, events, bookings and messages by calling them directly, and launches the app
 * signed in as a chosen user. point sets system properties to the servers' addresses and restore
 * puts earlier values back and closes the app's socket. The view helpers build rows with a list's
 * own adapter, find snackbars in the view tree and pump the Robolectric main looper while the
 * app's requests and socket run on other threads.
 */
package com.garvanix.chat

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.garvanix.R
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.AppConstants.PrefConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.socket.SocketHandler
import com.garvanix.view.activities.MainActivity
import com.garvanix.view.activities.SeekerMainActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.chat.ChatServer
import java.time.Duration

/** The REST and chat stand-ins, accounts made straight on them, and the app signed in as one of them. */
object ChatStand {
    class User(val id: Int, val token: String, val type: String)

    /**
     * Both servers start on first use and stay up for the rest of the run, so all tests share one
     * backend; the chat server is given the backend.
     */
    val backend: BackendServer by lazy { BackendServer.start(0) }
    val chat: ChatServer by lazy { ChatServer.start(backend, 0) }
    private val http = OkHttpClient()
    private var n = 0
    /**
     * The properties' values from before point, with null where a property was unset.
     */
    private var saved: Map<String, String?> = emptyMap()
    private val props = listOf("garvanix.baseUrl", "garvanix.socketUrl", "garvanix.s3Endpoint")

    /** Points the app at the stand-ins (undone by [restore], so other tests keep their own). */
    fun point() {
        saved = props.associateWith { System.getProperty(it) }
        System.setProperty("garvanix.baseUrl", backend.baseUrl())
        System.setProperty("garvanix.socketUrl", chat.url())
        System.setProperty("garvanix.s3Endpoint", backend.s3Endpoint())
    }

    fun restore() {
        // runCatching lets restore go on to the properties even if closing the socket throws.
        runCatching { SocketHandler.closeConnection() }
        // A property that was unset is cleared, since System.setProperty rejects a null value.
        saved.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
    }

    /**
     * Posts body as JSON, adding a bearer header only when a user is given, and returns the parsed
     * reply.
     */
    fun api(user: User?, path: String, body: Map<String, Any?>): JsonObject {
        val req = Request.Builder().url(backend.baseUrl() + path).post(Gson().toJson(body).toRequestBody("application/json".toMediaType()))
        user?.let { req.header("Authorization", "Bearer ${it.token}") }
        http.newCall(req.build()).execute().use {
            // The reply is parsed before the success check so a failure message shows the path and
            // the server's answer.
            val json = Gson().fromJson(it.body!!.string(), JsonObject::class.java)
            check(it.isSuccessful) { "$path: $json" }
            return json
        }
    }

    fun account(type: String, name: String): User {
        val d = api(null, "signup", mapOf("full_name" to name, "email" to "${name.lowercase()}${++n}@example.com", "password" to "Secret#123", "user_type" to type))
            .getAsJsonObject("data")
        val u = User(d.get("id").asInt, d.get("access_token").asString, type)
        // Vendors also get business details, so a vendor named Vic is shown as Vic Blooms.
        if (type == "vendor") api(u, "update-vendor-details", mapOf("business_name" to "$name Blooms", "category_id" to "1", "first_name" to name,
            "last_name" to "Lee", "phone" to "5550100", "email" to "shop$n@example.com", "city" to "Austin"))
        return u
    }

    /**
     * Returns the new event's id; the dates are fixed and the budget is sent as a string.
     */
    fun event(planner: User, title: String): Int = api(planner, "create-event", mapOf("title" to title, "event_start_date_time" to "2031-05-01 18:00:00",
        "event_end_date_time" to "2031-05-01 23:00:00", "guest_count" to 40, "event_type" to "Wedding", "budget_value" to "500"))
        .getAsJsonObject("data").get("id").asInt

    /** A planner, a vendor and an event the planner asked the vendor to book, with a first message. */
    class Booked(val planner: User, val vendor: User, val event: Int)

    fun booked(): Booked {
        val p = account("planner", "Pam"); val v = account("vendor", "Vic"); val e = event(p, "Garden party")
        /**
         * The booking request comes first, then the vendor's greeting is stored as the chat's
         * first message for that event.
         */
        api(p, "send-booking-request", mapOf("event_id" to e, "receiver_id" to v.id))
        say(v, p, e, "Hello from the shop")
        return Booked(p, v, e)
    }

    fun say(from: User, to: User, event: Int, text: String) {
        // Stored straight in the backend, not sent over the socket, so no connected client is told
        // of it.
        backend.storeChatMessage(from.id, mapOf("receiver_id" to to.id, "sender_id" to from.id, "event_id" to event, "type" to "text", "message" to text))
    }

    /** The app signed in as [u], on its role's home activity. */
    fun home(u: User): FragmentActivity {
        // The session is written before the activity is built so the app starts already signed in
        // as u.
        val pref = SharedPref.getInstance()!!
        pref.putBoolean(PrefConstants.IS_LOGIN.value, true)
        pref.putString(PrefConstants.ACCESS_TOKEN.value, u.token)
        pref.putString(PrefConstants.USER_ID.value, u.id.toString())
        pref.putString(PrefConstants.USER_TYPE.value, u.type)
        // The S3 settings the uploads read (a deployment stores them; nothing in the app does).
        pref.putString(AppConstants.AWS_BUCKET, "garvanix-media")
        pref.putString(AppConstants.ACCESS_KEY_ID, "stand-in-key")
        pref.putString(AppConstants.SECRET_ACCESS_KEY, "stand-in-secret")
        pref.putString(AppConstants.SESSION_TOKEN, "stand-in-token")
        // Planners land on MainActivity; any other type lands on SeekerMainActivity.
        val a = if (u.type == "planner") Robolectric.buildActivity(MainActivity::class.java).setup().get()
        else Robolectric.buildActivity(SeekerMainActivity::class.java).setup().get()
        idle()
        return a
    }

    fun open(a: FragmentActivity, destination: Int, args: Bundle? = null): Fragment {
        // Navigates the main nav host, then drains the looper so the destination's view exists
        // before it is returned.
        Navigation.findNavController(a, R.id.nav_host_fragment_activity_main_main).navigate(destination, args)
        idle()
        return shown(a)
    }

    fun shown(a: FragmentActivity): Fragment {
        // The host is the fragment whose child manager has a primary navigation fragment; first
        // throws if none has one.
        val host = a.supportFragmentManager.fragments.first { it.childFragmentManager.primaryNavigationFragment != null }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A scroll of the list coming to rest (Robolectric draws no frames, so none is flung). */
    fun settle(rv: RecyclerView) {
        // Calls RecyclerView's private dispatchOnScrollStateChanged so scroll listeners see
        // SCROLL_STATE_IDLE, as after a real scroll.
        RecyclerView::class.java.getDeclaredMethod("dispatchOnScrollStateChanged", Int::class.java)
            .apply { isAccessible = true }.invoke(rv, RecyclerView.SCROLL_STATE_IDLE)
    }

    /** Runs the main looper while the app's requests and socket run on their own threads. */
    fun waitUntil(what: String, done: () -> Boolean) {
        // Polls for up to 20 s: each round sleeps 20 ms so other threads can work, then runs the
        // main looper forward 20 ms; on timeout check throws IllegalStateException naming what.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Row [pos] of the list, made and bound by the list's own adapter. */
    @Suppress("UNCHECKED_CAST")
    fun row(rv: RecyclerView, pos: Int): View {
        // Each call makes a fresh holder that is never attached to rv; clicks on it reach the
        // adapter's listeners, but it is not the view on screen.
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(rv, adapter.getItemViewType(pos))
        adapter.bindViewHolder(holder, pos)
        return holder.itemView
    }

    /**
     * 0 before an adapter is set, so waitUntil can poll a list that is not set up yet.
     */
    fun count(rv: RecyclerView) = rv.adapter?.itemCount ?: 0

    /**
     * Collects texts depth first in child order; views that are neither TextView nor ViewGroup add
     * nothing.
     */
    fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /** The text of the newest snackbar shown on the activity. */
    fun snack(a: Activity): String? {
        // Drains the looper first so a snackbar that has only been posted gets added to the
        // window.
        idle()
        val found = ArrayList<TextView>()
        fun walk(v: View) {
            // Matches Material's snackbar text id; the last one found in tree order is returned,
            // or null when none.
            if (v is TextView && v.id == com.google.android.material.R.id.snackbar_text) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        return found.lastOrNull()?.text?.toString()
    }
}
