/*
 * Covers the vendor list reached from an event's first category: paging, in-list search with its
 * blank-term message, favouriting from the list and from the favourites tab, and a repeated
 * booking request. Both tests reach the list through firstCategory, which walks from launch
 * through the events, the dashboard and the categories. They step back with the back helper, which
 * pops one screen and waits for the named destination. The data is seeded before launch, so the
 * app's first requests already see it.
 */
package com.garvanix.planner

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.planner.PlannerStandIn.destination
import com.garvanix.planner.PlannerStandIn.event
import com.garvanix.planner.PlannerStandIn.launch
import com.garvanix.planner.PlannerStandIn.post
import com.garvanix.planner.PlannerStandIn.row
import com.garvanix.planner.PlannerStandIn.scrollToEnd
import com.garvanix.planner.PlannerStandIn.signInPlanner
import com.garvanix.planner.PlannerStandIn.snackbar
import com.garvanix.planner.PlannerStandIn.vendor
import com.garvanix.planner.PlannerStandIn.waitUntil
import com.garvanix.view.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VendorListsTest {
    @get:Rule val quiet = QuietBetweenTests()

    private fun MainActivity.list(id: Int) = findViewById<RecyclerView>(id)
    private val MainActivity.vendors get() = list(R.id.rvOfferList)

    /**
     * Pops the back stack once and blocks until the nav destination matches, so chained calls each
     * land on the screen they name.
     */
    private fun MainActivity.back(to: Int) {
        onBackPressedDispatcher.onBackPressed()
        waitUntil("back") { destination(this) == to }
    }

    /**
     * Sets the query, then fires the IME search action on the same field.
     */
    private fun MainActivity.search(term: String) {
        findViewById<EditText>(R.id.searchET).setText(term)
        findViewById<EditText>(R.id.searchET).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** The app from its start through the planner's one event and its categories to the first category's vendors. */
    private fun firstCategory(): MainActivity {
        val activity = launch().get()
        // The planner has exactly one event, so the events list must reach one row before its row
        // 0 is tapped.
        waitUntil("events") { activity.list(R.id.rvProfileList).adapter!!.itemCount == 1 }
        row(activity.list(R.id.rvProfileList), 0).performClick()
        waitUntil("dashboard") { destination(activity) == R.id.navigation_current_event }
        activity.findViewById<View>(R.id.bt_signin).performClick()
        // Six category rows are expected; the tests seed their vendors with cats = "1" and expect
        // them under row 0.
        waitUntil("categories") { activity.list(R.id.eventsRV).adapter?.itemCount == 6 }
        row(activity.list(R.id.eventsRV), 0).performClick()
        return activity
    }

    @Test
    fun categoryVendorsPageSearchAndFavourites() {
        val token = signInPlanner()
        event(token, "Wedding Day")
        // Twelve names, Hall 00 to Hall 11, plus Barn Loft make 13 vendors. The first page is
        // expected to hold 10, and scrolling to the end loads the other 3.
        repeat(12) { vendor("Hall %02d".format(it), cats = "1") }
        vendor("Barn Loft", cats = "1")
        val activity = firstCategory()

        waitUntil("first page") { activity.vendors?.adapter?.itemCount == 10 }
        scrollToEnd(activity.vendors)
        waitUntil("second page") { activity.vendors.adapter!!.itemCount == 13 }

        // A whitespace-only term gets a snackbar instead of a search.
        activity.search("  ")
        assertEquals("Please enter a search term", snackbar(activity, "Please enter a search term"))
        activity.search("Barn")
        waitUntil("search result") { activity.vendors.adapter!!.itemCount == 1 }

        // The favourite is confirmed through the test's own get-favorite-vendors call. The list is
        // then checked to still hold its single row.
        row(activity.vendors, 0).findViewById<View>(R.id.ivFav).performClick()
        waitUntil("favourite saved") {
            post("get-favorite-vendors", token).getAsJsonObject("data").getAsJsonArray("featured_vendors").size() == 1
        }
        assertEquals(1, activity.vendors.adapter!!.itemCount)

        // The three backs unwind to the category screen, the event dashboard and then home, where
        // the bottom nav can switch tabs.
        activity.back(R.id.navigation_category)
        activity.back(R.id.navigation_current_event)
        activity.back(R.id.navigation_home)
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navigation_heart
        // The favourites tab reuses the rvOfferList id and is titled "Favorite".
        waitUntil("favourites") { activity.vendors?.adapter?.itemCount == 1 }
        assertEquals("Favorite", activity.findViewById<TextView>(R.id.tvAddressName).text.toString())
        row(activity.vendors, 0).findViewById<View>(R.id.ivFav).performClick()
        // Unfavouriting on this tab is expected to drop the row from the list.
        waitUntil("unfavourited vendor leaves the list") { activity.vendors.adapter!!.itemCount == 0 }
    }

    @Test
    fun bookFromTheVendorListBackFromItsChatThenTheSameBookingAgainShowsTheServersMessage() {
        event(signInPlanner(), "Wedding Day")
        vendor("Barn Loft", cats = "1")
        val activity = firstCategory()
        waitUntil("the vendor") { activity.vendors?.adapter?.itemCount == 1 }

        // The first booking request from the list moves to the chat screen.
        row(activity.vendors, 0).findViewById<View>(R.id.btAccept).performClick()
        waitUntil("chat after the booking request") { destination(activity) == R.id.navigation_chat_detail }
        // Back from the chat lands on navigation_center, where the list reloads its one vendor.
        activity.back(R.id.navigation_center)
        waitUntil("the vendor again") { activity.vendors?.adapter?.itemCount == 1 }
        row(activity.vendors, 0).findViewById<View>(R.id.btAccept).performClick()
        val refused = "A booking request has already been sent to this vendor for this event."
        // The repeat request is refused with the server's message. The screen stays on
        // navigation_center and the loader dialog is closed.
        assertEquals(refused, snackbar(activity, refused))
        assertEquals(R.id.navigation_center, destination(activity))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
