/*
 * Checks the start of the app: SplashActivity routing by the stored login and role with a push
 * intent's extras passed on, the onboarding role choice, email sign-in and its messages, and
 * Google sign-in. Accounts are made on the backend through Auth.account before SignInActivity is
 * built. Each test reads results from the next started intent and from the SharedPref values the
 * app writes.
 */
package com.garvanix.signin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.AppConstants.PrefConstants
import com.garvanix.signin.Auth.click
import com.garvanix.signin.Auth.fill
import com.garvanix.signin.Auth.pref
import com.garvanix.signin.Auth.snack
import com.garvanix.signin.Auth.started
import com.garvanix.utils.Constant
import com.garvanix.view.activities.MainActivity
import com.garvanix.view.activities.OnboardingActivity
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.view.activities.SignInActivity
import com.garvanix.view.activities.SplashActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartSignInTest {
    @get:Rule val quiet = QuietBetweenTests()

    /**
     * Runs the splash for 2100 ms of looper time so its delayed routing fires, then returns the
     * intent it started, or null if none.
     */
    private fun splash(intent: Intent): Intent {
        val a = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        return shadowOf(a).nextStartedActivity
    }

    private fun signIn(): Activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()

    @Test
    fun startRoutesByStoredRoleAndForwardsNotificationExtras() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A stored login with role vendor routes to SeekerMainActivity; the same login with
        // planner goes to MainActivity.
        pref.putBoolean(PrefConstants.IS_LOGIN.value, true)
        pref.putString(PrefConstants.USER_TYPE.value, "vendor")
        assertEquals(SeekerMainActivity::class.java.name, splash(Intent(context, SplashActivity::class.java)).component?.className)

        pref.putString(PrefConstants.USER_TYPE.value, "planner")
        // The extras hold JSON strings: sender's business_name becomes vendor_name ("Blooms"), and
        // booking_details.event_id becomes the event id extra (9).
        val push = Intent(context, SplashActivity::class.java).putExtra("type", Constant.CHAT_REQUEST).putExtra("sendby", "7")
            .putExtra("sender", "{\"business_name\":\"Blooms\"}").putExtra("data", "{\"booking_details\":{\"id\":5,\"event_id\":9,\"request_status\":1}}")
        val home = splash(push)
        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertEquals(Constant.CHAT_REQUEST, home.getStringExtra(Constant.NOTIFICATION_TYPE))
        assertEquals("Blooms", home.getStringExtra("vendor_name"))
        assertEquals(9, home.getIntExtra(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, 0))
    }

    @Test
    fun onboardingStoresTheChosenRoleThenOpensSignIn() {
        val a = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // The bt_Party_Vendors button stores the role "planner" before sign-in opens.
        click(a, R.id.bt_Party_Vendors)
        assertEquals("planner", pref.getString(PrefConstants.USER_TYPE.value))
        assertEquals(SignInActivity::class.java.name, started(a).component?.className)
    }

    @Test
    fun emailSignInStoresTheSessionAndOpensTheRoleHome() {
        Auth.account("pat@example.com", "planner")
        val a = signIn()
        fill(a, R.id.etEmail to "pat@example.com", R.id.etPassword to Auth.PASSWORD)
        click(a, R.id.bt_signin)
        assertEquals(MainActivity::class.java.name, started(a).component?.className)
        assertTrue(pref.getBoolean(PrefConstants.IS_LOGIN.value))
        assertNotNull(pref.getString(PrefConstants.ACCESS_TOKEN.value))
    }

    @Test
    fun signInMessagesInTheCodesOrderThenTheServers() {
        Auth.account("sam@example.com", "planner")
        val a = signIn()
        click(a, R.id.bt_signin)
        snack(a, a.getString(R.string.enter_your_email))
        fill(a, R.id.etEmail to "sam@")
        click(a, R.id.bt_signin)
        snack(a, a.getString(R.string.please_enter_valid_email))
        fill(a, R.id.etEmail to "sam@example.com")
        click(a, R.id.bt_signin)
        snack(a, a.getString(R.string.enter_your_password))
        fill(a, R.id.etPassword to "Wrong#123")
        click(a, R.id.bt_signin)
        // The wrong password passes every local check, so this last message comes from the server.
        snack(a, "These credentials do not match our records.")
    }

    @Test
    fun googleSignInLogsInThroughSocialLogin() {
        Auth.role("vendor")
        val a = signIn()
        // The Google button starts an activity for result; the test answers it instead of running
        // the Google flow.
        click(a, R.id.google_sign_in_button)
        val hub = shadowOf(a).nextStartedActivityForResult
        val account = GoogleSignInAccount.zaa("g-42", null, "gina@example.com", "Gina", null, null, null, 0L, "g-42", emptySet<com.google.android.gms.common.api.Scope>())
        // The result carries the account under the googleSignInAccount extra.
        shadowOf(a).receiveResult(hub.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        // Leftover starts are cleared so started(a) returns the home launched after the login.
        shadowOf(a).clearNextStartedActivities()
        assertEquals(SeekerMainActivity::class.java.name, started(a).component?.className)
        // The role stays vendor, and the Google email is stored as the user's.
        assertEquals("vendor", pref.getString(PrefConstants.USER_TYPE.value))
        assertEquals("gina@example.com", pref.getString(PrefConstants.EMAIL.value))
    }
}
