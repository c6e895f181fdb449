/*
 * Checks the event dashboard against data seeded through REST: one event, one vendor with a
 * pending booking request, and a second vendor who accepted theirs. Once the dashboard shows the
 * event's title, the test checks the details and both booking lists, then follows each way off the
 * screen and back. A pending row leads to that category's vendors, a current booking to the
 * vendor's store, and bt_signin to categories. The chat icon, which leads to chat detail, is
 * tested last.
 */
package com.garvanix.planner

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
import com.garvanix.planner.PlannerStandIn.signUp
import com.garvanix.planner.PlannerStandIn.vendor
import com.garvanix.planner.PlannerStandIn.waitUntil
import com.garvanix.view.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventDashboardTest {
    @get:Rule val quiet = QuietBetweenTests()

    /**
     * Read fresh on each call, so the text comes from whatever view carries the id on the current
     * screen.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.back(to: Int) {
        onBackPressedDispatcher.onBackPressed()
        waitUntil("back") { PlannerStandIn.destination(this) == to }
    }

    @Test
    fun dashboardShowsDetailsBookingsAndLeadsOn() {
        val token = signInPlanner()
        val eventId = event(token, "Summer Gala")
        val pending = vendor("Hall Co", cats = "1")
        // This vendor is made by hand, not through vendor(), so it can be given category "4" and
        // the business name "Dj Max".
        val (vendorToken, booked) = signUp("vendor", "Dj Owner")
        post("update-vendor-details", vendorToken, mapOf("category_id" to "4", "business_name" to "Dj Max", "first_name" to "D",
            "last_name" to "M", "phone" to "5551234", "email" to "dj@t.io", "city" to "Austin"))
        // Both vendors get a request, but only the second accepts one (request_status 1), so the
        // first stays pending and the second becomes a current booking.
        post("send-booking-request", token, mapOf("event_id" to eventId, "receiver_id" to pending))
        post("send-booking-request", token, mapOf("event_id" to eventId, "receiver_id" to booked))
        post("accept-reject-request", vendorToken, mapOf("request_status" to 1, "event_id" to eventId))

        val activity = launch().get()
        val events = activity.findViewById<RecyclerView>(R.id.rvProfileList)
        waitUntil("events") { events.adapter!!.itemCount == 1 }
        row(events, 0).performClick()
        waitUntil("dashboard") { activity.text(R.id.textTV) == "Summer Gala" }
        // 50 guests and the type "Wedding" are the defaults that event() sends.
        assertEquals("50", activity.text(R.id.tvGuestValue))
        assertEquals("Wedding", activity.text(R.id.tvEventValue))
        val pendingList = activity.findViewById<RecyclerView>(R.id.bookingsRv)
        val current = activity.findViewById<RecyclerView>(R.id.hotelsRV)
        // The pending row shows its category title, while the current row shows the vendor's
        // business name.
        assertEquals("Venues", row(pendingList, 0).findViewById<TextView>(R.id.titleTV).text.toString())
        assertEquals("Dj Max", row(current, 0).findViewById<TextView>(R.id.tvUserCity).text.toString())

        row(pendingList, 0).performClick()
        val vendors = { activity.findViewById<RecyclerView>(R.id.rvOfferList) }
        waitUntil("event's vendors in the category") { vendors().adapter!!.itemCount == 1 }
        // The category's vendor list shows the owner name that vendor() passes to signUp, not the
        // business name.
        assertEquals("Hall Co Owner", row(vendors(), 0).findViewById<TextView>(R.id.tvUserCity).text.toString())
        activity.back(R.id.navigation_current_event)

        waitUntil("current booking") { activity.findViewById<RecyclerView>(R.id.hotelsRV).adapter!!.itemCount == 1 }
        row(activity.findViewById(R.id.hotelsRV), 0).performClick()
        waitUntil("vendor store") { destination(activity) == R.id.navigation_vendor_store && activity.text(R.id.tvUserCity) == "Dj Max" }
        activity.back(R.id.navigation_current_event)

        activity.findViewById<TextView>(R.id.bt_signin).performClick()
        // One idle pass, with no wait, must be enough for this navigation to finish.
        idle()
        assertEquals(R.id.navigation_category, destination(activity))
        activity.back(R.id.navigation_current_event)

        // The chat screen is the last stop: it keeps its own work running on the main looper.
        waitUntil("current booking") { activity.findViewById<RecyclerView>(R.id.hotelsRV).adapter!!.itemCount == 1 }
        // Checked straight after the click, with no idle or wait, so navigating to chat detail
        // must finish inside performClick.
        row(activity.findViewById(R.id.hotelsRV), 0).findViewById<android.view.View>(R.id.ivWishlist).performClick()
        assertEquals(R.id.navigation_chat_detail, destination(activity))
    }
}
