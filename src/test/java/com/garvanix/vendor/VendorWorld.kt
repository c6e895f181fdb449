/*
 * Starts the servers each test talks to and points the app at them through system properties, set
 * before any activity is built. call() sends JSON to the backend and fails unless the reply's
 * success is true. account, booking, signIn and registeredVendor build test data through it, and
 * signIn also writes the SharedPref session the app reads when it starts. close stops both
 * servers. idleUntil pumps the main looper until a condition holds, screen() finds the fragment
 * now shown, and openEditOption walks to a store edit screen.
 */
package com.garvanix.vendor

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.garvanix.R
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.AppConstants.PrefConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.model.response.UserDetails
import com.garvanix.view.fragments.SelectOptionFragment
import com.garvanix.view.fragments.VendorStoreDetailFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.chat.ChatServer

/** A planner or vendor account on the stand-in backend. */
class Account(val id: Int, val token: String, val name: String)

/**
 * The vendor side's world for a test: the REST stand-in (and the chat stand-in), the app pointed at
 * them, accounts made through the backend's own API, and the session a vendor's sign-in stores.
 */
class VendorWorld : AutoCloseable {
    /**
     * Port 0 lets the system pick a free port; baseUrl() reports the address actually bound.
     */
    val backend: BackendServer = BackendServer.start(0)
    /**
     * The chat server is started with the backend and also binds a free port.
     */
    val chat: ChatServer = ChatServer.start(backend, 0)
    private val http = HttpClient.newHttpClient()
    /**
     * One counter serves both account emails and booking days, so each call to either advances it
     * for the other.
     */
    private var seq = 0

    init {
        System.setProperty("garvanix.baseUrl", backend.baseUrl())
        System.setProperty("garvanix.socketUrl", chat.url())
        System.setProperty("garvanix.s3Endpoint", backend.s3Endpoint())
    }

    /**
     * The default empty map is posted as "{}" and a null body switches to GET. A null token sends
     * no Authorization header.
     */
    fun call(path: String, token: String?, body: Map<String, Any?>? = emptyMap()): JsonObject {
        val request = HttpRequest.newBuilder(URI(backend.baseUrl() + path)).header("Content-Type", "application/json")
        token?.let { request.header("Authorization", "Bearer $it") }
        if (body == null) request.GET() else request.POST(HttpRequest.BodyPublishers.ofString(Gson().toJson(body)))
        val json = http.send(request.build(), HttpResponse.BodyHandlers.ofString()).body()
        // A reply whose success is false throws IllegalStateException with the path and the raw
        // body.
        return Gson().fromJson(json, JsonObject::class.java).also { check(it["success"].asBoolean) { "$path: $json" } }
    }

    fun account(type: String, name: String): Account {
        val data = call("signup", null, mapOf("user_type" to type, "full_name" to name,
            "email" to "${type}${++seq}@example.com", "password" to "secret123"))["data"].asJsonObject
        return Account(data["id"].asInt, data["access_token"].asString, name)
    }

    /** The planner makes an event and asks the vendor for it; the vendor accepts when [accept]. */
    fun booking(planner: Account, vendor: Account, title: String, accept: Boolean): Int {
        // The day of month runs from 01 to 28. For example, after two accounts seq is 2, giving
        // day 03, and seq becomes 3.
        val day = "2031-05-%02d".format(1 + seq++ % 28)
        val event = call("create-event", planner.token, mapOf("title" to title, "event_type" to "Wedding",
            "event_start_date_time" to "$day 18:00:00", "event_end_date_time" to "$day 23:00:00",
            "guest_count" to 80, "budget_value" to "1500", "description" to "$title description"))["data"].asJsonObject["id"].asInt
        call("send-booking-request", planner.token, mapOf("event_id" to event, "receiver_id" to vendor.id))
        // request_status 1 is sent by the vendor to accept the event's request.
        if (accept) call("accept-reject-request", vendor.token, mapOf("request_status" to 1, "event_id" to event))
        return event
    }

    /** What the app's sign-in stores for a vendor whose registration and store are done; subscribed, the plan is paid. */
    fun signIn(vendor: Account, plan: String = "2", subscribed: Boolean = true, storeId: Int = 0) {
        // When subscribed, the plan is bought and its checkout marked paid in the backend;
        // otherwise nothing is bought, only stored locally.
        if (subscribed) backend.markCheckoutPaid(call("buy-subscription", vendor.token, mapOf("plan_id" to plan))["data"].asJsonObject["checkout_id"].asString)
        SharedPref.getInstance()!!.apply {
            putString(PrefConstants.ACCESS_TOKEN.value, vendor.token)
            putString(PrefConstants.USER_TYPE.value, AppConstants.USER_TYPE.VENDOR.value)
            putBoolean(PrefConstants.IS_LOGIN.value, true)
            putString(PrefConstants.USER_ID.value, vendor.id.toString())
            putInt(PrefConstants.VENDOR_USER_ID.value, vendor.id)
            putString(PrefConstants.FULL_NAME.value, vendor.name)
            putString(PrefConstants.SUBS_PLAN.value, plan)
            putBoolean(AppConstants.isSubscribe, subscribed)
            putInt(PrefConstants.DIGITAL_STORE_ID.value, storeId)
            // The first user_details entry, if any, is stored through storeVendorRegistrationData;
            // an empty array stores nothing.
            call("get-profile", vendor.token)["data"].asJsonObject["user_details"].asJsonArray.firstOrNull()
                ?.let { storeVendorRegistrationData(Gson().fromJson(it, UserDetails::class.java)) }
        }
    }

    /** A vendor registered and with a store (holding [photos]) through the backend's API, then signed in. */
    fun registeredVendor(plan: String = "2", photos: List<String> = emptyList()): Account {
        val vendor = account("vendor", "Victor Vendor")
        call("update-vendor-details", vendor.token, mapOf("business_name" to "Victor's Venues", "category_id" to "1",
            "first_name" to "Victor", "last_name" to "Vance", "phone" to "4165550123", "email" to "victor@example.com",
            "address_line_1" to "1 Main St", "formatted_address" to "1 Main St, Austin, TX", "city" to "Austin", "state" to "TX", "zip" to "78701",
            "address_display_option" to 1))
        // photos is sent as a JSON string nested in the JSON body. The returned store id goes into
        // the session below.
        val store = call("add-update-digital-store", vendor.token, mapOf("font" to "Gill Sans", "description" to "Venues for every party.",
            "bg_color" to "White", "bg_color_code" to "#FFFFFF", "text_color" to "Black", "text_color_code" to "#000000",
            "website_link" to "https://victors-venues.example.com", "photos" to Gson().toJson(photos)))["data"].asJsonObject
        signIn(vendor, plan, storeId = store["id"].asInt)
        return vendor
    }

    override fun close() {
        // Stops the chat server before the backend it was started with.
        chat.stop()
        backend.stop()
    }
}

/** Runs the main looper (and so the app's network replies) until [done] holds. */
fun idleUntil(what: String, done: () -> Boolean) {
    // The deadline is 15 seconds of wall time. Each round idles 100 ms of looper time and then
    // tests [done]. The 20 ms sleep gives background threads, such as network replies, time to
    // post.
    val end = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

/** The screen SeekerMainActivity's navigation host shows now. */
fun FragmentActivity.screen(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main_main) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

/** From the home through the vendor's own store and its edit options to the screen [option] opens; its view. */
fun FragmentActivity.openEditOption(option: Int): View {
    idleUntil("the home") { screen()?.view != null }
    // navigation_user is looked up on the activity, not the current screen, and leads to
    // VendorStoreDetailFragment.
    findViewById<View>(R.id.navigation_user).performClick()
    idleUntil("the own store") { (screen() as? VendorStoreDetailFragment)?.view != null }
    screen()!!.requireView().findViewById<View>(R.id.editTV).performClick()
    idleUntil("the edit options") { (screen() as? SelectOptionFragment)?.view != null }
    screen()!!.requireView().findViewById<View>(option).performClick()
    // The wait ends only once the screen has moved off the options and the new fragment has a
    // view.
    idleUntil("the edit screen") { screen() !is SelectOptionFragment && screen()?.view != null }
    return screen()!!.requireView()
}
