/*
 * Tests the vendor registration form, reached through the NAVIGATE_TO extra, and its edit mode,
 * reached from the store's options. HostGeocoder replaces Geocoder's listener-based
 * getFromLocation, so any point comes back as one address with just those coordinates. The first
 * test picks two categories in a dialog, answers the place picker with a Place and submits,
 * expecting the store setup and the business name in SharedPref. The edit test reloads stored
 * details, renames the business and reads the saved profile back from the backend. The last test
 * submits a cleared form repeatedly and expects each validation snackbar in order, which
 * snackbar() reads from the window's view tree.
 */
package com.garvanix.vendor

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.view.activities.SeekerMainActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog

/** The device's geocoder, played by the test: any point resolves to one address there. */
@Implements(Geocoder::class)
class HostGeocoder {
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, max: Int, listener: Geocoder.GeocodeListener) {
        // The listener is called at once on the calling thread with a single Locale.US address
        // that holds only the given coordinates; max plays no part.
        listener.onGeocode(listOf(Address(Locale.US).also { it.latitude = latitude; it.longitude = longitude }))
    }
}

/** Vendor registration, new (after sign-up) and edit (from the store's options). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostGeocoder::class])
class VendorRegistrationTest {
    @get:Rule val quiet = QuietBetweenTests()

    /**
     * Signs the vendor in first, then starts the activity with NAVIGATE_TO set to the registration
     * constant so that it opens on the form.
     */
    private fun open(world: VendorWorld, vendor: Account): SeekerMainActivity {
        world.signIn(vendor)
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), SeekerMainActivity::class.java)
            .putExtra("NAVIGATE_TO", AppConstants.BUNDLE_INTENT_CONSTANT.REGISTRATION.value)
        return Robolectric.buildActivity(SeekerMainActivity::class.java, intent).setup().get()
    }

    @Test
    fun newVendorPicksCategoriesAndAPlaceThenGoesOnToTheStore() = VendorWorld().use { world ->
        val activity = open(world, world.account("vendor", "Victor Vendor"))
        idleUntil("the categories") { activity.screen()?.view != null }
        val form = activity.screen()!!.requireView()
        // etName holds the business name; the validation steps below confirm this pairing.
        form.findViewById<EditText>(R.id.etName).setText("Victor's Venues")

        // etEmail serves as the category field. Tapping it opens the dialog with rvCategory, and
        // after OK it holds the chosen names.
        form.findViewById<View>(R.id.etEmail).performClick()
        idleUntil("the category dialog") { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.rvCategory) != null } == true }
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rvCategory)!!
        // Waiting for the holder at position 1 ensures both of the first two rows are bound before
        // their check boxes are clicked.
        idleUntil("the category rows") { list.findViewHolderForAdapterPosition(1) != null }
        (0..1).forEach { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<CheckBox>(R.id.checkBox).performClick() }
        dialog.findViewById<View>(R.id.tvOk)!!.performClick()
        // Ticking rows 0 and 1 gives "Venues, Catering", so the chosen names are joined with ", "
        // in row order.
        assertEquals("Venues, Catering", form.findViewById<EditText>(R.id.etEmail).text.toString())
        form.findViewById<EditText>(R.id.etLastName).setText("Vance")
        form.findViewById<EditText>(R.id.etPhoneNumber).setText("4165550123")
        form.findViewById<EditText>(R.id.etEmailAdd).setText("victor@example.com")

        form.findViewById<View>(R.id.etAddress).performClick()
        // The address tap starts an activity for a result. The shadow hands back that intent so
        // the result below answers the same request.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        val place = Place.builder().setId("place-austin-1").setLocation(LatLng(30.2637, -97.7398)).build()
        // Delivers RESULT_OK with the Place under "places/selected_place". Its coordinates then
        // pass through HostGeocoder.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("places/selected_place", place))
        idleUntil("the geocoded address") { form.findViewById<EditText>(R.id.etCity).text.toString() == "Austin" }

        // On success, navigation moves to navigation_store, and the business name is expected in
        // SharedPref under BUSINESS_NAME.
        form.findViewById<View>(R.id.bt_signup).performClick()
        idleUntil("the store setup") { activity.screen()?.findNavController()?.currentDestination?.id == R.id.navigation_store }
        assertEquals("Victor's Venues", SharedPref.getInstance()!!.getString(AppConstants.PrefConstants.BUSINESS_NAME.value))
    }

    @Test
    fun vendorEditsTheirDetailsFromTheStoreOptionsAndGoesBack() = VendorWorld().use { world ->
        val vendor = world.registeredVendor()
        val activity = Robolectric.buildActivity(SeekerMainActivity::class.java).setup().get()
        val form = activity.openEditOption(R.id.bt_editVendor)
        idleUntil("the stored details") { form.findViewById<EditText>(R.id.etCity).text.toString() == "Austin" }
        // Category id 1 is shown by name, the same "Venues" as dialog row 0 above.
        assertEquals("Venues", form.findViewById<EditText>(R.id.etEmail).text.toString())
        assertEquals(true, form.findViewById<CheckBox>(R.id.checkBoxAddress).isChecked) // the address stays hidden
        form.findViewById<EditText>(R.id.etName).setText("Victor's Halls")
        form.findViewById<View>(R.id.bt_signup).performClick()
        // Saving in edit mode returns to selectionFragment rather than going on to the store
        // setup.
        idleUntil("the options again") { activity.screen()?.findNavController()?.currentDestination?.id == R.id.selectionFragment }
        // Reading the profile back through the API shows that the save reached the backend. City
        // and display option must come back as stored, since only the name was edited.
        val details = world.call("get-profile", vendor.token)["data"].asJsonObject["user_details"].asJsonArray[0].asJsonObject
        assertEquals("Victor's Halls", details["business_name"].asString)
        assertEquals("Austin", details["city"].asString)
        assertEquals(1, details["address_display_option"].asInt)
    }

    @Test
    fun registrationAsksForEachFieldInTurn() = VendorWorld().use { world ->
        val activity = open(world, world.account("vendor", "Victor Vendor"))
        idleUntil("the form") { activity.screen()?.view != null }
        val form = activity.screen()!!.requireView()
        // These three fields start cleared, so their checks fail at their own turn instead of
        // passing early.
        listOf(R.id.etPassword, R.id.etPhoneNumber, R.id.etEmailAdd).forEach { form.findViewById<EditText>(it).setText("") }
        // Each pair is the message the next submit should show and the input that satisfies
        // exactly that check, so the following submit fails at the next one. For example,
        // "not-an-email" passes the empty-email check and then triggers please_enter_valid_email.
        val steps = listOf(
            R.string.please_enter_business_name to { form.findViewById<EditText>(R.id.etName).setText("Shop") },
            R.string.please_select_a_category to { form.findViewById<EditText>(R.id.etEmail).setText("Venues") },
            R.string.please_enter_contact_first_name to { form.findViewById<EditText>(R.id.etPassword).setText("Vic") },
            R.string.please_enter_contact_last_name to { form.findViewById<EditText>(R.id.etLastName).setText("Vance") },
            R.string.enter_phone_number to { form.findViewById<EditText>(R.id.etPhoneNumber).setText("4165550123") },
            R.string.enter_your_email to { form.findViewById<EditText>(R.id.etEmailAdd).setText("not-an-email") },
            R.string.please_enter_valid_email to { form.findViewById<EditText>(R.id.etEmailAdd).setText("vic@example.com") },
            R.string.please_enter_address to { form.findViewById<EditText>(R.id.etAddress).setText("1 Main St") },
            R.string.please_enter_city to { form.findViewById<EditText>(R.id.etCity).setText("Austin") },
            R.string.please_enter_state to { form.findViewById<EditText>(R.id.etState).setText("TX") },
            R.string.please_enter_zipcode to { form.findViewById<EditText>(R.id.etZip).setText("78701") },
        )
        for ((message, fill) in steps) {
            form.findViewById<View>(R.id.bt_signup).performClick()
            // The wait ends when the newest snackbar's text equals the expected message.
            idleUntil(activity.getString(message)) { activity.snackbar() == activity.getString(message) }
            fill()
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4)) // the snackbar leaves
        }
    }
}

/** The text of the newest snackbar on screen. */
fun FragmentActivity.snackbar(): String? {
    fun texts(view: View): List<TextView> = when {
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Only TextViews carrying Material's snackbar_text id are collected; any other leaf
        // contributes nothing.
        view is TextView && view.id == com.google.android.material.R.id.snackbar_text -> listOf(view)
        else -> emptyList()
    }
    // Once one is on screen, the next snackbar is let through at once rather than queued behind it.
    return texts(window.decorView).lastOrNull()?.text?.toString()?.also { QuietBetweenTests.freshSnackbarQueue() }
}
