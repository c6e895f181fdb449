/*
 * Follows a new vendor from sign-up through the emailed code, registration and store setup to the
 * subscription screen, then to the home after payment. Auth fills fields, clicks buttons and
 * reports each started intent, and next() builds the SeekerMainActivity the auth screens hand over
 * to. Registration is saved by a direct update-vendor-details call instead of through the form. A
 * fresh sign-in then leads to the store form and, with no plan paid, to the subscription screen. A
 * second test ends a registered vendor's paid period and checks that the home redirects to the
 * subscription screen and stores "-1" as the plan.
 */
package com.garvanix.vendor

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.AppConstants.PrefConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.signin.Auth
import com.garvanix.view.activities.OtpVerifyActivity
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.view.activities.SignInActivity
import com.garvanix.view.activities.SignupActivity
import com.garvanix.view.fragments.DigitalStoreActivity
import com.garvanix.view.fragments.VendorRegistration
import com.garvanix.view.fragments.WorkerHomeFragment
import com.garvanix.view.subscraption.SubscriptionFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A new vendor's way from the emailed code through setup, and the home's subscription check. */
@RunWith(RobolectricTestRunner::class)
class VendorSetupTest {
    @get:Rule val quiet = QuietBetweenTests()
    /**
     * This is a getter, so each use calls SharedPref.getInstance() again instead of holding one
     * instance from construction.
     */
    private val pref get() = SharedPref.getInstance()!!

    /** The SeekerMainActivity that [a] started (past any permission request), set up. */
    private fun next(a: Activity): SeekerMainActivity {
        // Each Auth.started call is taken as the next intent [a] started. The loop skips intents
        // until one names SeekerMainActivity.
        var intent = Auth.started(a)
        while (intent.component?.className != SeekerMainActivity::class.java.name) intent = Auth.started(a)
        return Robolectric.buildActivity(SeekerMainActivity::class.java, intent).setup().get()
    }

    @Test
    fun newVendorGoesFromTheCodeThroughRegistrationAndStoreToTheSubscriptionAndHomeTakesThePaidPlan() = VendorWorld().use { world ->
        pref.putString(PrefConstants.USER_TYPE.value, AppConstants.USER_TYPE.VENDOR.value)
        val signup = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        Auth.fill(signup, R.id.etName to "Nia New", R.id.etEmail to "nia@example.com", R.id.etPhoneNumber to "4165551234", R.id.etPassword to Auth.PASSWORD)
        signup.findViewById<CheckBox>(R.id.checkBoxTerms).isChecked = true
        Auth.click(signup, R.id.bt_signup)
        val otp = Robolectric.buildActivity(OtpVerifyActivity::class.java, Auth.started(signup)).setup().get()
        // The six-digit code comes from the last mail the backend sent to the address, taken from
        // after "code is".
        val code = Regex("code is (\\d{6})").find(world.backend.lastMail("nia@example.com")!!)!!.groupValues[1]
        (otp.findViewById<ViewGroup>(R.id.otv_text).getChildAt(0) as EditText).setText(code)
        Auth.click(otp, R.id.bt_verify)
        val registration = next(otp)
        idleUntil("the registration form") { registration.screen() is VendorRegistration }

        // Registered (VendorRegistrationTest fills the form): the next sign-in opens the store setup.
        val token = pref.getString(PrefConstants.ACCESS_TOKEN.value)!!
        world.call("update-vendor-details", token, mapOf("business_name" to "Nia's Parties", "category_id" to "1", "first_name" to "Nia",
            "last_name" to "New", "phone" to "4165551234", "email" to "nia@example.com", "city" to "Austin"))
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        Auth.fill(signIn, R.id.etEmail to "nia@example.com", R.id.etPassword to Auth.PASSWORD)
        Auth.click(signIn, R.id.bt_signin)
        // With the vendor registered, the activity that sign-in starts shows the store form.
        val setup = next(signIn)
        idleUntil("the store form") { (setup.screen() as? DigitalStoreActivity)?.view != null }
        setup.screen()!!.requireView().findViewById<EditText>(R.id.etBusiness).setText("Parties by Nia.")
        setup.screen()!!.requireView().findViewById<View>(R.id.bt_signup).performClick()
        // After the store is submitted, the next SeekerMainActivity lands on the subscription
        // screen because no plan is paid yet.
        val home = next(setup)
        idleUntil("the subscription screen") { home.screen() is SubscriptionFragment }

        // A checkout the test's own call marks paid; the payment page's callback then opens the home again.
        world.backend.markCheckoutPaid(world.call("buy-subscription", token, mapOf("plan_id" to "2"))["data"].asJsonObject["checkout_id"].asString)
        pref.putBoolean(AppConstants.isSubscribe, true)
        val paid = Robolectric.buildActivity(SeekerMainActivity::class.java).setup().get()
        // The home stores the paid plan "2" in SUBS_PLAN and stays on WorkerHomeFragment.
        idleUntil("the paid plan stored") { pref.getString(PrefConstants.SUBS_PLAN.value) == "2" }
        assertEquals(WorkerHomeFragment::class.java, paid.screen()!!.javaClass)
    }

    @Test
    fun vendorWhosePaidPeriodEndedIsSentFromHomeToTheSubscription() = VendorWorld().use { world ->
        val vendor = world.registeredVendor()
        // registeredVendor has already stored plan "2" as subscribed, so the home's own check must
        // overrule the stored session.
        world.backend.endPaidPeriod(vendor.id)
        val home = Robolectric.buildActivity(SeekerMainActivity::class.java).setup().get()
        idleUntil("the subscription screen") { home.screen() is SubscriptionFragment }
        // After the check, SUBS_PLAN reads "-1" instead of the "2" that signIn stored.
        assertEquals("-1", pref.getString(PrefConstants.SUBS_PLAN.value))
    }
}
