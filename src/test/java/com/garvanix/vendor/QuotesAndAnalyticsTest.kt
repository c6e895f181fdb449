/*
 * Checks two vendor screens by driving SeekerMainActivity under Robolectric against the servers a
 * VendorWorld starts. The first test seeds eleven unaccepted booking requests and one accepted
 * booking. It opens the quotes list from the home and waits for 11 rows, then opens the last row's
 * detail, pops back and checks that the reloaded list still holds exactly 11 rows. The second test
 * records three visits and one link click for the vendor, then opens the analytics screen and
 * checks each chart's title and last point. Each world is opened with use, so its servers stop
 * when the test ends.
 */
package com.garvanix.vendor

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.view.fragments.AnalyticsFragment
import com.garvanix.view.fragments.BookedEventDetailFragment
import com.garvanix.view.fragments.QuotesFragment
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The booking requests (quotes) from the home, and the analytics charts. */
@RunWith(RobolectricTestRunner::class)
class QuotesAndAnalyticsTest {
    @get:Rule val quiet = QuietBetweenTests()

    @Test
    fun quotesPageTheBookingRequestsAndOpenTheirDetail() = VendorWorld().use { world ->
        val planner = world.account("planner", "Paula Planner")
        val vendor = world.account("vendor", "Victor Vendor")
        (1..11).forEach { world.booking(planner, vendor, "request $it", accept = false) }
        world.booking(planner, vendor, "already booked", accept = true)
        world.signIn(vendor)

        // setup() takes the activity to resumed, but the home only shows its data once idleUntil
        // has let the network replies run on the main looper.
        val activity = Robolectric.buildActivity(SeekerMainActivity::class.java).setup().get()
        idleUntil("the home") { activity.screen()?.view != null }
        activity.screen()!!.requireView().findViewById<android.view.View>(R.id.quotesCL).performClick()
        // Eleven rows means every request has arrived and the accepted booking is left out.
        idleUntil("both pages of requests") {
            (activity.screen() as? QuotesFragment)?.view?.findViewById<RecyclerView>(R.id.rvList)?.adapter?.itemCount == 11
        }
        val rows = activity.screen()!!.requireView().findViewById<RecyclerView>(R.id.rvList)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled to position 10 before the holder is looked up.
        rows.scrollToPosition(10)
        idleUntil("the last row") { rows.findViewHolderForAdapterPosition(10) != null }
        rows.findViewHolderForAdapterPosition(10)!!.itemView.performClick()
        // Rows come in creation order, so position 10 is "request 11"; the detail shows its title
        // with a capital first letter.
        idleUntil("the request's detail") {
            (activity.screen() as? BookedEventDetailFragment)?.view?.findViewById<TextView>(R.id.tvWebLink)?.text == "Request 11"
        }
        // Back on the requests, the list is loaded again from the first page, without repeats.
        activity.screen()!!.findNavController().popBackStack()
        idleUntil("the requests again") { (activity.screen() as? QuotesFragment)?.view != null }
        val again = activity.screen()!!.requireView().findViewById<RecyclerView>(R.id.rvList)
        idleUntil("both pages again") { again.adapter?.itemCount == 11 }
        // The sleep and the extra idle give any late page replies time to land, so a page appended
        // twice would push the count past 11 before the assertion.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(11, again.adapter?.itemCount)
    }

    @Test
    fun analyticsDrawsOneLineChartPerSeries() = VendorWorld().use { world ->
        val planner = world.account("planner", "Paula Planner")
        val vendor = world.account("vendor", "Victor Vendor")
        // Three visits, one link click and no saves: these are the last values expected in the
        // three charts below.
        repeat(3) { world.call("update-analytics", planner.token, mapOf("type" to "visit", "vendor_id" to vendor.id)) }
        world.call("update-analytics", planner.token, mapOf("type" to "link", "vendor_id" to vendor.id))
        world.signIn(vendor)

        val activity = Robolectric.buildActivity(SeekerMainActivity::class.java).setup().get()
        idleUntil("the home") { activity.screen()?.view != null }
        activity.screen()!!.requireView().findViewById<android.view.View>(R.id.btCurrentEvents).performClick()
        // The wait ends only when the RecyclerView has laid out three chart rows as children,
        // which getChildAt below relies on.
        idleUntil("three charts") {
            (activity.screen() as? AnalyticsFragment)?.view?.findViewById<RecyclerView>(R.id.graphRV)?.childCount == 3
        }
        val graphs = activity.screen()!!.requireView().findViewById<RecyclerView>(R.id.graphRV)
        val charts = (0 until 3).map { graphs.getChildAt(it) }
        assertEquals(listOf("Store visits", "Link clicks", "Saves"), charts.map { it.findViewById<TextView>(R.id.diagram).text.toString() })
        // For each chart, this pairs the single data set's entry count with the y value of its
        // last entry.
        val maxima = charts.map { it.findViewById<LineChart>(R.id.chart).data.dataSets.single().entries.let { e -> e.size to e.last().y } }
        // Each series has seven points, and the last points equal the 3 visits, 1 link click and 0
        // saves recorded above.
        assertEquals(listOf(7 to 3f, 7 to 1f, 7 to 0f), maxima)
    }
}
