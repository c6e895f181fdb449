package com.garvanix.settings

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.base.utils.AppConstants.PrefConstants
import com.garvanix.signin.Auth
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import java.time.Duration

/** Signs in through the app's own screen and reaches the settings, profile and subscription screens the way the app does. */
object Session {

    /** A new account on the stand-in, signed in through SignInActivity; returns the role's home, set up. */
    fun home(email: String, type: String, paid: Boolean = false): FragmentActivity {
        Auth.account(email, type)
        // A vendor gets business details and a digital store first, through the test's own calls,
        // so the vendor home has them.
        if (type == "vendor") login(email).let { token ->
            api("update-vendor-details", token, "business_name" to "Sub Shop", "category_id" to "1", "first_name" to "Pat", "last_name" to "Lee",
                "phone" to "5550100", "email" to email, "city" to "Austin")
            api("add-update-digital-store", token, "font" to "Gill Sans", "description" to "Sub Shop's store")
        }
        // Paid before sign-in, so the subscription already holds when the app signs in.
        if (paid) subscribeByCheckout(login(email))
        val a = Robolectric.buildActivity(com.garvanix.view.activities.SignInActivity::class.java).setup().get()
        Auth.fill(a, R.id.etEmail to email, R.id.etPassword to Auth.PASSWORD)
        Auth.click(a, R.id.bt_signin)
        val next = Auth.started(a)
        @Suppress("UNCHECKED_CAST")
        val home = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        Auth.idle()
        return home as FragmentActivity
    }

    /** Like Auth.waitUntil, but the main looper's clock moves on too, so the app's delayed posts run. */
    fun wait(what: String, done: () -> Boolean) {
        // Wall-clock limit. Each round sleeps 20 ms so network threads can answer, then moves the
        // main looper's clock 50 ms.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Lets the given seconds of app time pass, with the app's requests answering meanwhile. */
    fun pass(seconds: Int) {
        // Ten rounds of 100 ms make each second; pass(3) runs 30 rounds and sleeps 300 ms of real
        // time.
        repeat(seconds * 10) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    /** Waits for a snackbar on the activity showing text; the next one is then let through at once. */
    fun snack(a: Activity, text: String) {
        // Walks the whole view tree under the decor view and collects every snackbar's text.
        fun texts(v: View): List<String> = (if (v is TextView && v.id == com.google.android.material.R.id.snackbar_text) listOf(v.text.toString()) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList())
        wait("a snackbar \"$text\"") { text in texts(a.window.decorView) }
        // Resets the snackbar queue so the next message shows at once instead of waiting behind
        // this one.
        QuietBetweenTests.freshSnackbarQueue()
    }

    fun nav(a: FragmentActivity) =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main_main) as NavHostFragment).navController

    /** The fragment the nav host shows once the app's requests have answered. */
    inline fun <reified T : Fragment> shown(a: FragmentActivity): T {
        val host = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main_main) as NavHostFragment
        // The nav host marks its current destination as the primary navigation fragment.
        wait("${T::class.java.simpleName} on screen") { host.childFragmentManager.primaryNavigationFragment is T }
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    /** Taps "yes" (or "no") on the app's confirmation dialog (MyUtils.eventDialog). */
    fun confirm(yes: Boolean = true) {
        // R.id.noKeep is the dialog's "no" button.
        ShadowDialog.getLatestDialog().findViewById<View>(if (yes) R.id.yes else R.id.noKeep).performClick()
        Auth.idle()
    }

    fun token(): String = Auth.pref.getString(PrefConstants.ACCESS_TOKEN.value)!!

    /** The test's own call to the stand-in, with the given bearer token. */
    fun api(path: String, token: String?, vararg form: Pair<String, String>): Pair<Int, JsonObject> {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(Auth.server.baseUrl() + path).apply { if (token != null) header("Authorization", "Bearer $token") }
        // get-subscription-details is the only GET; every other path is a POST of the form, empty
        // when no pairs are given.
        val built = if (path.startsWith("get-subscription-details")) request.get().build() else request.post(body).build()
        // Expects a JSON object body on every status; anything else throws here.
        OkHttpClient().newCall(built).execute().use { return it.code to JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    fun login(email: String, password: String = Auth.PASSWORD): String =
        api("login", null, "email" to email, "password" to password).second["data"].asJsonObject["access_token"].asString

    fun subscribed(token: String): Boolean =
        api("get-subscription-details", token).second["data"].asJsonObject["is_subscribed"].asBoolean

    /** The page the stand-in's checkout shows; when paid it redirects to the checkout callback. */
    fun checkoutPage(url: String): String =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

    /** A paid subscription for the account behind token: a checkout the test's own call marks paid. */
    private fun subscribeByCheckout(token: String) {
        val checkout = api("buy-subscription", token, "plan_id" to "price_1RK8CsBNnTOoJVHTK9gSPv3a").second["data"].asJsonObject
        // The checkout is marked paid on the server directly, with no payment page visited.
        Auth.server.markCheckoutPaid(checkout["checkout_id"].asString)
    }
}
