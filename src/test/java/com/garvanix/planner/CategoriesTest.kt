/*
 * Drives the planner's categories screen in MainActivity against a fresh backend started by
 * signInPlanner. Each test seeds an event and vendors through direct REST calls, launches the
 * activity, opens the event's dashboard, and then reaches categories through the dashboard's
 * bt_signin button. The first test checks that "view all" appears only once there are five
 * featured vendors, that a favourited vendor stays listed, and that a category row lists its
 * vendors. The second checks that booking a featured vendor records a pending booking on the
 * server and opens the chat. Every step waits through waitUntil, which runs the main looper while
 * requests finish on other threads.
 */
package com.garvanix.planner

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.planner.PlannerStandIn.destination
import com.garvanix.planner.PlannerStandIn.event
import com.garvanix.planner.PlannerStandIn.idle
import com.garvanix.planner.PlannerStandIn.launch
import com.garvanix.planner.PlannerStandIn.post
import com.garvanix.planner.PlannerStandIn.row
import com.garvanix.planner.PlannerStandIn.signInPlanner
import com.garvanix.planner.PlannerStandIn.vendor
import com.garvanix.planner.PlannerStandIn.waitUntil
import com.garvanix.view.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoriesTest {
    @get:Rule val quiet = QuietBetweenTests()

    /**
     * Looked up again on each call, so a list from a screen that navigation has replaced is never
     * held.
     */
    private fun MainActivity.list(id: Int) = findViewById<RecyclerView>(id)

    /** From the event's dashboard to its categories screen, once the featured vendors are in. */
    private fun MainActivity.openCategories(featured: Int) {
        findViewById<TextView>(R.id.bt_signin).performClick()
        // Both lists must be loaded: the featured list at the expected count and the categories
        // list at six rows.
        waitUntil("categories") { list(R.id.hotelsRV).adapter?.itemCount == featured && list(R.id.eventsRV).adapter!!.itemCount == 6 }
    }

    private fun MainActivity.back(to: Int) {
        onBackPressedDispatcher.onBackPressed()
        // Back navigation completes through the main looper, so this waits until the expected
        // destination is current.
        waitUntil("back") { destination(this) == to }
    }

    @Test
    fun featuredVendorsViewAllFromFiveAndCategoryVendors() {
        val token = signInPlanner()
        event(token, "Wedding Day")
        // Four tier-2 vendors in category "1", one fewer than the count at which "view all"
        // appears below.
        repeat(4) { vendor("Star $it", cats = "1", tier = 2) }
        val activity = launch().get()
        waitUntil("events") { activity.list(R.id.rvProfileList).adapter!!.itemCount == 1 }
        row(activity.list(R.id.rvProfileList), 0).performClick()
        waitUntil("dashboard") { destination(activity) == R.id.navigation_current_event }

        activity.openCategories(4)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.viewAllTV).visibility)
        activity.back(R.id.navigation_current_event)
        // A fifth vendor is added on the server while the categories screen is closed; reopening
        // it must fetch again, reach 5 and show viewAllTV.
        vendor("Star 4", cats = "1", tier = 2)
        activity.openCategories(5)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.viewAllTV).visibility)

        activity.findViewById<View>(R.id.viewAllTV).performClick()
        waitUntil("all featured vendors") { activity.list(R.id.rvOfferList)?.adapter?.itemCount == 5 }
        // The heart on the first row of the full list is tapped, and the save is then checked on
        // the server through get-favorite-vendors, not on screen.
        row(activity.list(R.id.rvOfferList), 0).findViewById<View>(R.id.ivFav).performClick()
        waitUntil("favourite saved") {
            post("get-favorite-vendors", token).getAsJsonObject("data").getAsJsonArray("featured_vendors").size() == 1
        }
        assertEquals("a favourite stays among the featured", 5, activity.list(R.id.rvOfferList).adapter!!.itemCount)
        activity.back(R.id.navigation_category)

        // Back on categories, row 0 must open a list of the five vendors seeded in category "1",
        // headed "Venues".
        waitUntil("categories") { activity.list(R.id.eventsRV).adapter!!.itemCount == 6 }
        row(activity.list(R.id.eventsRV), 0).performClick()
        waitUntil("category vendors") { activity.list(R.id.rvOfferList)?.adapter?.itemCount == 5 }
        assertEquals("Venues", (activity.findViewById<TextView>(R.id.tvAddressName)).text.toString())
    }

    @Test
    fun bookingAFeaturedVendorSendsTheRequestThenOpensTheChat() {
        val token = signInPlanner()
        val eventId = event(token, "Wedding Day")
        vendor("Star Hall", cats = "1", tier = 2)
        val activity = launch().get()
        waitUntil("events") { activity.list(R.id.rvProfileList).adapter!!.itemCount == 1 }
        row(activity.list(R.id.rvProfileList), 0).performClick()
        waitUntil("dashboard") { destination(activity) == R.id.navigation_current_event }
        activity.openCategories(1)

        // The first featured row's btAccept must be visible; tapping it sends the booking request
        // and then moves to chat detail.
        val book = row(activity.list(R.id.hotelsRV), 0).findViewById<TextView>(R.id.btAccept)
        assertEquals(View.VISIBLE, book.visibility)
        book.performClick()
        waitUntil("chat after the booking request") { destination(activity) == R.id.navigation_chat_detail }
        // The booking is checked on the server: the event's first pending booking carries the
        // title "Venues".
        val pending = post("get-event-details", token, mapOf("event_id" to eventId)).getAsJsonObject("data").getAsJsonArray("pending_bookings")
        assertEquals("Venues", pending[0].asJsonObject["title"].asString)
    }
}
