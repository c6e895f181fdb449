package com.garvanix.settings

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    private fun text(f: SubscriptionFragment, id: Int) = f.requireView().findViewById<TextView>(id).text.toString()

    private fun click(a: FragmentActivity, f: SubscriptionFragment, id: Int): String? {
        f.requireView().findViewById<View>(id).performClick()
        return Auth.snack(a)
    }

    /** The subscription screen of a vendor (home, settings, subscription row); paid: behind a paid checkout. */
    private fun subscription(a: FragmentActivity): SubscriptionFragment {
        a.findViewById<View>(R.id.btPreviousEvents).performClick()
        Session.shown<SettingFragment>(a).requireView().findViewById<View>(R.id.subscriptionLayout).performClick()
        return Session.shown(a)
    }

    private fun vendor(email: String): Pair<FragmentActivity, SubscriptionFragment> {
        val a = Session.home(email, "vendor")
        val f = subscription(a)
        Session.wait("the plans") { text(f, R.id.plan_nametv) == "Shimmer\nStar" }
        return a to f
    }



    @Test
    fun subscribedVendorSeesTheCurrentPlanAndCancelsAfterConfirmation() {
        val a = Session.home("sub-cancel@example.com", "vendor", paid = true)
        val f = subscription(a)
        Session.wait("the current plan") { f.requireView().findViewById<View>(R.id.shimmerActive).visibility == View.VISIBLE }
        assertEquals(a.getString(R.string.subscribed), text(f, R.id.btnSubscription))
        assertEquals("1", pref.getString(PrefConstants.SUBS_PLAN.value))
        f.requireView().findViewById<View>(R.id.btnCancleSubscription).performClick()
        Session.confirm()
        Session.wait("the cancel") { f.requireView().findViewById<View>(R.id.btnCancleSubscription).visibility == View.GONE }
        assertTrue(Auth.snack(a)!!.startsWith("Subscription cancelled."))
    }

}
