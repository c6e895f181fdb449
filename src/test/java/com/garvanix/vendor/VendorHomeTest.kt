/*
 * Checks the vendor home. The first test seeds eleven accepted bookings and one unanswered
 * request, so the home's current-bookings list must reach exactly 11 rows. It then opens the first
 * booking's detail and returns to the same home fragment instance. Next it taps the row's chat
 * icon, checks the navigation target and its receiver_id argument, and navigates up. Last, it taps
 * the previous-events button twice and checks that only one settings entry sits above the home on
 * the back stack. The second test signs in a vendor with no paid plan and waits for navigation to
 * reach the subscription screen.
 */
package com.garvanix.vendor

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.view.fragments.BookedEventDetailFragment
import com.garvanix.view.fragments.WorkerHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The vendor's home (current bookings, paged), a booking's detail, chat with its planner. */
@RunWith(RobolectricTestRunner::class)
class VendorHomeTest {
    @get:Rule val quiet = QuietBetweenTests()

    @Test
    fun homePagesCurrentBookingsOpensDetailAndChatsWithThePlanner() = VendorWorld().use { world ->
        val planner = world.account("planner", "Paula Planner")
        val vendor = world.account("vendor", "Victor Vendor")
        (1..11).forEach { world.booking(planner, vendor, "gala $it", accept = true) }
        world.booking(planner, vendor, "still pending", accept = false)
        world.signIn(vendor)

        val activity = Robolectric.buildActivity(SeekerMainActivity::class.java).setup().get()
        // The home is the start screen as soon as setup returns, so it is cast directly. The same
        // instance is later compared with === to show that coming back reuses it.
        val home = activity.screen() as WorkerHomeFragment
        // This is a lambda, not a value, so each call looks the list up in the fragment's current
        // view, which can be recreated after navigating back.
        val rows = { home.requireView().findViewById<RecyclerView>(R.id.rvList) }
        idleUntil("both pages of current bookings") { rows().adapter?.itemCount == 11 }

        // Position 0 is "gala 1", which the detail shows as "Gala 1".
        rows().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil("the booked event's detail") {
            (activity.screen() as? BookedEventDetailFragment)?.view?.findViewById<TextView>(R.id.tvWebLink)?.text == "Gala 1"
        }
        // Pops the detail off the stack; the wait that follows passes only when the original home
        // instance is shown again with a view.
        activity.screen()!!.findNavController().popBackStack()
        idleUntil("home again") { activity.screen() === home && home.view != null }

        // The chat screen itself is ChatDetailTest's; here only the hand-over to it is checked.
        val nav = home.findNavController()
        // The navigation happens inside the click itself, so the destination is checked without
        // idling.
        rows().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ivChat).performClick()
        assertEquals(R.id.navigation_chat_detail, nav.currentDestination?.id)
        // The planner's id travels to the chat screen as a string argument.
        assertEquals(planner.id.toString(), nav.currentBackStackEntry!!.arguments!!.getString("receiver_id"))
        nav.navigateUp()
        idleUntil("home with its rows") { activity.screen() === home && home.view != null }
        idleUntil("both pages again") { rows().adapter?.itemCount == 11 }
        // A tab highlight resynced on resume, and a double tap on a home button, add no screen.
        assertEquals(null, nav.previousBackStackEntry)
        // Two clicks in a row; the assertions below expect exactly one settings entry above the
        // home.
        home.requireView().findViewById<android.view.View>(R.id.btPreviousEvents).apply { performClick(); performClick() }
        idleUntil("the settings") { nav.currentDestination?.id == R.id.navigation_setting && activity.screen()?.view != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.navigation_home_seeker, nav.previousBackStackEntry?.destination?.id)
        assertEquals(R.id.navigation_setting, nav.currentDestination?.id)
    }

    @Test
    fun vendorWithoutSubscriptionIsSentToTheSubscriptionScreen() = VendorWorld().use { world ->
        world.signIn(world.account("vendor", "Una Unsubscribed"), plan = "-1", subscribed = false)
        val activity = Robolectric.buildActivity(SeekerMainActivity::class.java).setup().get()
        idleUntil("the subscription screen") {
            activity.screen()?.findNavController()?.currentDestination?.id == R.id.navigation_subscription
        }
    }
}

