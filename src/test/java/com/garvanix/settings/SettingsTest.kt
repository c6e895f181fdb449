/*
 * Robolectric tests drive the settings screen the way a signed-in user would, and check its
 * profile text, the rows each role gets, the push switch, the content pages, logout and account
 * deletion. Each test signs in a new email through Session.home and opens SettingFragment. It then
 * checks views, the values stored in pref, and the server's replies fetched with Session.api.
 * Results that arrive from the network are checked inside Session.wait with a labelled condition,
 * not asserted directly.
 */
package com.garvanix.settings

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.base.utils.AppConstants.PrefConstants
import com.garvanix.signin.Auth
import com.garvanix.signin.Auth.pref
import com.garvanix.view.activities.CMSActivity
import com.garvanix.view.activities.SignInActivity
import com.garvanix.view.fragments.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val quiet = QuietBetweenTests()

    /** The planner's settings: MainActivity's toolbar menu. */
    private fun plannerSettings(email: String): Pair<FragmentActivity, SettingFragment> {
        // The role passed here decides which rows settings shows: a planner lacks the subscription
        // and withdrawal rows that a vendor gets.
        val a = Session.home(email, "planner")
        // Planners open settings from the toolbar menu; the vendor case below uses
        // btPreviousEvents instead.
        a.findViewById<View>(R.id.menu).performClick()
        return a to Session.shown(a)
    }

    /**
     * Returns the row's visibility constant, such as View.VISIBLE or View.GONE, so row checks
     * compare against it.
     */
    private fun shown(f: SettingFragment, id: Int) = f.requireView().findViewById<View>(id).visibility

    @Test
    fun settingsShowTheStoredProfileTheAppSettingsAndTheRowsOfTheRole() {
        val (_, f) = plannerSettings("set-planner@example.com")
        Session.wait("app-settings") { f.requireView().findViewById<TextView>(R.id.tvCopyRight).text.toString() == "Copyright 2025 Garvanix" }
        assertEquals("Pat", f.requireView().findViewById<TextView>(R.id.tvProfileName).text.toString())
        assertEquals("set-planner@example.com", f.requireView().findViewById<TextView>(R.id.tvProfileGmail).text.toString())
        assertEquals(View.GONE, shown(f, R.id.subscriptionLayout))
        assertEquals(View.GONE, shown(f, R.id.withdrawl))
        assertEquals(View.VISIBLE, shown(f, R.id.securityLayout))

        // A vendor (behind a paid checkout) reaches settings from the home screen and sees both rows.
        val v = Session.home("set-vendor@example.com", "vendor", paid = true)
        v.findViewById<View>(R.id.btPreviousEvents).performClick()
        val vf = Session.shown<SettingFragment>(v)
        assertEquals(View.VISIBLE, shown(vf, R.id.subscriptionLayout))
        assertEquals(View.VISIBLE, shown(vf, R.id.withdrawl))
    }

    @Test
    fun notificationSwitchTurnsPushOffAndOnAndStoresIt() {
        val (_, f) = plannerSettings("set-push@example.com")
        val switch = f.requireView().findViewById<android.widget.CompoundButton>(R.id.emailOnNotification)
        // The switch starts on. In this test the stored preference reads 1 for on and 2 for off,
        // while the server profile field reads 1 for on and 0 for off.
        assertEquals(true, switch.isChecked)
        switch.performClick()
        Session.wait("push off stored") { pref.getInt(PrefConstants.NOTIFICATION.value) == 2 }
        Session.wait("push off on the server") { Session.api("get-profile", Session.token()).second["data"].asJsonObject["push_notification"].asInt == 0 }
        switch.performClick()
        Session.wait("push on stored") { pref.getInt(PrefConstants.NOTIFICATION.value) == 1 }
        Session.wait("push on on the server") { Session.api("get-profile", Session.token()).second["data"].asJsonObject["push_notification"].asInt == 1 }

        // With the server out of reach the change fails: the switch goes back on and push stays stored on.
        val down = Session.home("set-push-down@example.com", "planner")
        // Port 1 on localhost is unreachable. The property is set after Session.home, so the
        // sign-in has already gone through the normal server.
        System.setProperty("garvanix.baseUrl", "http://localhost:1/api/")
        down.findViewById<View>(R.id.menu).performClick()
        val failed = Session.shown<SettingFragment>(down).requireView().findViewById<android.widget.CompoundButton>(R.id.emailOnNotification)
        failed.performClick()
        Session.wait("the switch back on") { failed.isChecked }
        // The failed request leaves the stored value at 1, not 2.
        assertEquals(1, pref.getInt(PrefConstants.NOTIFICATION.value))
    }

    @Test
    fun cmsRowsOpenTheWebPageWithTheirTitleAndText() {
        val (a, f) = plannerSettings("set-cms@example.com")
        Session.wait("app-settings") { f.requireView().findViewById<TextView>(R.id.tvCopyRight).text.toString() == "Copyright 2025 Garvanix" }
        val rows = listOf(
            Triple(R.id.aboutUsLayout, R.string.about_us, "Garvanix connects event planners with vendors."),
            Triple(R.id.helpLayout, R.string.help, "Contact support from the settings screen."),
            Triple(R.id.ppLayout, R.string.privacy_policy, "Privacy policy text."),
            Triple(R.id.termsLayout, R.string.terms_conditions, "Terms and conditions text."))
        for ((row, title, text) in rows) {
            // The fragment is looked up again on each pass rather than reusing the one returned by
            // plannerSettings, because each pass pops back from the content page.
            Session.shown<SettingFragment>(a).requireView().findViewById<View>(row).performClick()
            val page = Session.shown<CMSActivity>(a)
            assertEquals(a.getString(title), page.requireView().findViewById<TextView>(R.id.titleTV).text.toString())
            // The page text is loaded straight into the WebView, so Robolectric's shadow reports
            // that text as lastLoadedUrl.
            assertEquals(text, shadowOf(page.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
            Session.nav(a).popBackStack()
            Auth.idle()
        }
    }

    @Test
    fun logoutAndDeleteAccountEachAfterConfirmationEndTheSession() {
        val (a, f) = plannerSettings("set-out@example.com")
        // The token is kept from before logout so the server can be asked about it afterwards.
        val token = Session.token()
        f.requireView().findViewById<View>(R.id.logoutLayout).performClick()
        // Declining the dialog keeps the session, so the profile call with the same token still
        // returns 200.
        Session.confirm(yes = false)
        assertEquals(200, Session.api("get-profile", token).first)
        Session.shown<SettingFragment>(a).requireView().findViewById<View>(R.id.logoutLayout).performClick()
        Session.confirm()
        assertEquals(SignInActivity::class.java.name, Auth.started(a).component?.className)
        assertFalse(pref.getBoolean(PrefConstants.IS_LOGIN.value))
        assertNull(pref.getString(PrefConstants.ACCESS_TOKEN.value))
        // After logout the same token gets 401, so the server no longer accepts it.
        assertEquals(401, Session.api("get-profile", token).first)

        val (b, g) = plannerSettings("set-gone@example.com")
        g.requireView().findViewById<View>(R.id.tvDeleteAcount).performClick()
        Session.confirm()
        assertEquals(SignInActivity::class.java.name, Auth.started(b).component?.className)
        assertNull(pref.getString(PrefConstants.ACCESS_TOKEN.value))
        // Logging in again as the deleted user returns 400.
        assertEquals(400, Session.api("login", null, "email" to "set-gone@example.com", "password" to Auth.PASSWORD).first)
    }
}
