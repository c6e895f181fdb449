/*
 * Drives the vendor subscription screen under Robolectric: plan cards, the no-plan message, a
 * checkout in StripeWebFragment's WebView, promo code messages, cancelling a current plan, and
 * restore while the billing client is not ready. An unsubscribed vendor reaches
 * SubscriptionFragment through vendor(), and a paid one through subscription(). Being subscribed
 * is checked three ways that must agree: SeekerMainActivity launches counted by homesStarted, the
 * isSubscribe preference, and Session.subscribed for the session token.
 */
package com.garvanix.settings

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.AppConstants.PrefConstants
import com.garvanix.signin.Auth
import com.garvanix.signin.Auth.pref
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.view.fragments.SettingFragment
import com.garvanix.view.fragments.StripeWebFragment
import com.garvanix.view.subscraption.BillingManager
import com.garvanix.view.subscraption.SubscriptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    @get:Rule val quiet = QuietBetweenTests()

    private fun text(f: SubscriptionFragment, id: Int) = f.requireView().findViewById<TextView>(id).text.toString()

    /**
     * With a message, Session.snack is then given that text; with null the click gets no message
     * check.
     */
    private fun click(a: FragmentActivity, f: SubscriptionFragment, id: Int, message: String? = null) {
        f.requireView().findViewById<View>(id).performClick()
        if (message != null) Session.snack(a, message)
    }

    /** A subscribed vendor's way to the subscription screen: home, settings, subscription row. */
    private fun subscription(a: FragmentActivity): SubscriptionFragment {
        // Each click relies on Session.shown returning the fragment now displayed, so these steps
        // must run in this order from the home screen.
        a.findViewById<View>(R.id.btPreviousEvents).performClick()
        Session.shown<SettingFragment>(a).requireView().findViewById<View>(R.id.subscriptionLayout).performClick()
        return Session.shown(a)
    }

    /** A new vendor without a subscription: the home screen sends them on to the subscription screen. */
    private fun vendor(email: String): Pair<FragmentActivity, SubscriptionFragment> {
        val a = Session.home(email, "vendor")
        val f = Session.shown<SubscriptionFragment>(a)
        // Blocks until the first plan card shows its name, so callers never read the cards before
        // they are filled.
        Session.wait("the plans") { text(f, R.id.plan_nametv) == "Shimmer\nStar" }
        return a to f
    }

    /**
     * Drains the activity's queue of started intents, stopping at the first null and counting only
     * SeekerMainActivity components, so a queue [SeekerMainActivity, other] gives 1; a later call
     * sees only launches made since.
     */
    private fun homesStarted(a: FragmentActivity) =
        generateSequence { shadowOf(a).nextStartedActivity }.count { it.component?.className == SeekerMainActivity::class.java.name }

    @Test
    fun vendorChoosesAPlanPaysAtTheCheckoutAndIsSubscribedOnlyOncePaid() {
        val (a, f) = vendor("sub-pay@example.com")
        assertEquals("$9/month", text(f, R.id.plan_price_tv))
        assertEquals("Galaxy\nStar", text(f, R.id.galaxyTV))
        // No card is picked yet, so subscribing yields only the select-a-plan message.
        click(a, f, R.id.btnSubscription, a.getString(R.string.please_select_a_plan_to_subscribe))

        f.requireView().findViewById<View>(R.id.shimmerStarCard).performClick()
        f.requireView().findViewById<View>(R.id.btnSubscription).performClick()
        val web = Session.shown<StripeWebFragment>(a)
        val webView = web.requireView().findViewById<WebView>(R.id.webView)
        val checkout = shadowOf(webView).lastLoadedUrl
        assertTrue(checkout, checkout.contains("/checkout/cs_"))

        // The stand-in's billing page answers unpaid: no way on to the callback, nothing subscribed.
        assertFalse(Session.checkoutPage(checkout).contains("url="))
        // onLoadResource is called by hand to feed the client the checkout URL; while unpaid, the
        // checks below expect no home launch and no subscription.
        shadowOf(webView).webViewClient.onLoadResource(webView, checkout)
        Session.pass(6)
        assertEquals(0, homesStarted(a))
        assertFalse(pref.getBoolean(AppConstants.isSubscribe))
        assertFalse(Session.subscribed(Session.token()))

        // The test's own call pays the checkout; the page then redirects to the callback, as a browser follows.
        Auth.server.markCheckoutPaid(checkout.substringAfterLast("/"))
        // Takes everything after url= up to the next double quote as the callback URL; the !!
        // fails the test if the paid page gives no redirect.
        val callback = Regex("url=([^\"]+)").find(Session.checkoutPage(checkout))!!.groupValues[1]
        webView.loadUrl(callback)
        // The callback is reported three times, yet the check below expects exactly one home
        // launch, so repeated resource loads must not start home again.
        repeat(3) { shadowOf(webView).webViewClient.onLoadResource(webView, callback) }
        Session.pass(6)
        assertEquals(1, homesStarted(a))
        assertTrue(pref.getBoolean(AppConstants.isSubscribe))
        assertTrue(Session.subscribed(Session.token()))
    }

    @Test
    fun promoCodeMessages() {
        val (a, f) = vendor("sub-promo@example.com")
        click(a, f, R.id.tvApplyButton, a.getString(R.string.please_enter_promo_code))
        f.requireView().findViewById<TextView>(R.id.etPromoCode).text = "NOPE"
        click(a, f, R.id.tvApplyButton, "The promo code is invalid.")
        f.requireView().findViewById<TextView>(R.id.etPromoCode).text = "WELCOME10"
        click(a, f, R.id.tvApplyButton)
        Session.wait("the applied code") { text(f, R.id.tvApplyPromoCode) == "Promo code applied successfully." }
        assertEquals(a.getString(R.string.remove), text(f, R.id.tvApplyButton))
    }

    @Test
    fun subscribedVendorSeesTheCurrentPlanAndCancelsAfterConfirmation() {
        val a = Session.home("sub-cancel@example.com", "vendor", paid = true)
        val f = subscription(a)
        Session.wait("the current plan") { f.requireView().findViewById<View>(R.id.shimmerActive).visibility == View.VISIBLE }
        assertEquals(a.getString(R.string.subscribed), text(f, R.id.btnSubscription))
        assertEquals("1", pref.getString(PrefConstants.SUBS_PLAN.value))
        f.requireView().findViewById<View>(R.id.btnCancleSubscription).performClick()
        // Session.confirm answers the confirmation raised by the cancel button; the button
        // disappears only after that, and the server's subscription details then report
        // is_cancelled.
        Session.confirm()
        Session.wait("the cancel") { f.requireView().findViewById<View>(R.id.btnCancleSubscription).visibility == View.GONE }
        assertTrue(Session.api("get-subscription-details", Session.token()).second["data"].asJsonObject["is_cancelled"].asBoolean)
    }

    @Test
    fun restoreAsksPlayBillingWhichIsUnavailableHere() {
        val (a, f) = vendor("sub-play@example.com")
        // The billing client is not ready here, so restore must leave the account unsubscribed and
        // the subscription screen shown.
        assertFalse(BillingManager.isBillingClientReady())
        f.requireView().findViewById<View>(R.id.btnRestore).performClick()
        Session.pass(2)
        assertFalse(Session.subscribed(Session.token()))
        assertEquals(SubscriptionFragment::class.java, Session.shown<SubscriptionFragment>(a).javaClass)
    }
}
