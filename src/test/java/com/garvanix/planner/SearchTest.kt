/*
 * Drives the planner's global search from start to finish. It seeds a signed-in planner and three
 * vendors, opens the search tab, submits a term and checks the result rows, then opens one
 * vendor's store. Each step waits on a condition because the app's requests answer asynchronously.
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
import com.garvanix.planner.PlannerStandIn.launch
import com.garvanix.planner.PlannerStandIn.row
import com.garvanix.planner.PlannerStandIn.signInPlanner
import com.garvanix.planner.PlannerStandIn.vendor
import com.garvanix.planner.PlannerStandIn.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule val quiet = QuietBetweenTests()

    @Test
    fun searchAllVendorsThenOpenAStore() {
        signInPlanner()
        // Two of the three business names contain "luxe", so the lowercase term is expected to
        // match exactly those two despite their capital L.
        vendor("Luxe Events", cats = "6")
        vendor("Cake Corner", cats = "2")
        vendor("Luxe Lights", cats = "6")
        val activity = launch().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navigation_search
        waitUntil("search screen") { destination(activity) == R.id.navigation_search }

        val field = activity.findViewById<EditText>(R.id.searchET)
        field.setText("luxe")
        // The search is submitted through the keyboard's search action; no button is tapped.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = activity.findViewById<RecyclerView>(R.id.rvOfferList)
        waitUntil("results") { results.adapter!!.itemCount == 2 }
        assertEquals("Luxe Events", row(results, 0).findViewById<TextView>(R.id.tvUserCity).text.toString())
        // Rows reached from this tab are expected to hide the accept button.
        assertEquals(View.GONE, row(results, 0).findViewById<View>(R.id.btAccept).visibility)

        // Row 1 is expected to be Luxe Lights, so the wait below checks the store's business name
        // as well as the destination.
        row(results, 1).performClick()
        waitUntil("store") { destination(activity) == R.id.navigation_vendor_store && activity.findViewById<TextView>(R.id.tvUserCity).text.toString() == "Luxe Lights" }
        // A store opened from search results is expected to hide its book button.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bt_book).visibility)
    }
}
