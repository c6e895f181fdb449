/*
 * Checks a vendor's store page as reached from an event's featured vendors. It covers store
 * colours, plan-dependent media, favouriting, the website link with its click count, the
 * full-screen media viewer and a repeated booking. Two vendors are seeded on different tiers so
 * both plan paths run in one test, and openStore picks one by position and waits for its business
 * name. Server-side effects are read back through get and post with the relevant token, not from
 * the UI.
 */
package com.garvanix.planner

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.planner.PlannerStandIn.destination
import com.garvanix.planner.PlannerStandIn.event
import com.garvanix.planner.PlannerStandIn.get
import com.garvanix.planner.PlannerStandIn.idle
import com.garvanix.planner.PlannerStandIn.launch
import com.garvanix.planner.PlannerStandIn.post
import com.garvanix.planner.PlannerStandIn.row
import com.garvanix.planner.PlannerStandIn.signInPlanner
import com.garvanix.planner.PlannerStandIn.snackbar
import com.garvanix.planner.PlannerStandIn.vendor
import com.garvanix.planner.PlannerStandIn.vendorTokens
import com.garvanix.planner.PlannerStandIn.waitUntil
import com.garvanix.view.activities.FullVideoImageActivity
import com.garvanix.view.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VendorStoreTest {
    @get:Rule val quiet = QuietBetweenTests()

    private fun MainActivity.list(id: Int) = findViewById<RecyclerView>(id)
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens the featured vendor at a position from the event's categories screen. */
    private fun MainActivity.openStore(position: Int, business: String) {
        // Both seeded vendors must be listed before a position is tapped, so the tap never lands
        // on a list that is still loading.
        waitUntil("categories") { list(R.id.hotelsRV)?.adapter?.itemCount == 2 }
        row(list(R.id.hotelsRV), position).performClick()
        waitUntil("store") { destination(this) == R.id.navigation_vendor_store && text(R.id.tvUserCity) == business }
    }

    @Test
    fun storeByPlanFavouriteLinkMediaAndBookThenTheSameBookingIsRefused() {
        val token = signInPlanner()
        event(token, "Wedding Day")
        // photos(n) builds a JSON array of n image URLs followed by one video URL, so photos(1)
        // gives 2 entries and photos(4) gives 5.
        val photos = { n: Int -> "[" + (1..n).joinToString(",") { "\"http://files.test/p$it.jpg\"" } + ",\"http://files.test/clip.mp4\"]" }
        val luxe = vendor("Luxe Events", cats = "1", tier = 2, store = mapOf("bg_color_code" to "#112233", "text_color_code" to "#FF0000",
            "website_link" to "example.com", "photos" to photos(1)))
        // Tier 1 with five media entries; the free-plan check later expects only 3 of them to
        // show.
        vendor("Basic Blooms", cats = "1", tier = 1, store = mapOf("bg_color_code" to "#112233", "photos" to photos(4)))
        val activity = launch().get()
        waitUntil("events") { activity.list(R.id.rvProfileList).adapter!!.itemCount == 1 }
        row(activity.list(R.id.rvProfileList), 0).performClick()
        waitUntil("dashboard") { destination(activity) == R.id.navigation_current_event }
        activity.findViewById<View>(R.id.bt_signin).performClick()

        activity.openStore(0, "Luxe Events")
        assertEquals("Luxe Events store", activity.text(R.id.tvDescription))
        // The stored "#112233" is expected as the scroll view's tint with an opaque alpha byte,
        // 0xFF112233, and "#FF0000" as the description's text colour.
        assertEquals(0xFF112233.toInt(), activity.findViewById<NestedScrollView>(R.id.scrollSV).backgroundTintList!!.defaultColor)
        assertEquals(0xFFFF0000.toInt(), activity.findViewById<TextView>(R.id.tvDescription).currentTextColor)
        // Both of Luxe Events' entries, one image and one clip, are shown on its tier.
        assertEquals(2, activity.list(R.id.mediaRV).adapter!!.itemCount)

        activity.findViewById<View>(R.id.ivFav).performClick()
        waitUntil("favourite saved") {
            post("get-favorite-vendors", token).getAsJsonObject("data").getAsJsonArray("featured_vendors").size() == 1
        }

        activity.findViewById<View>(R.id.tvWebsite).performClick()
        assertEquals("https://example.com", shadowOf(activity).nextStartedActivity.dataString)
        // Element 1 of the vendor's analytics data holds a map of counts, read with the vendor's
        // own token. Their sum must reach 1 after the single click.
        waitUntil("link click counted") {
            get("analytics", vendorTokens[luxe]!!).getAsJsonArray("data")[1].asJsonObject.getAsJsonObject("data").entrySet().sumOf { it.value.asInt } == 1
        }

        // Tapping media row 1 starts the viewer with index 1. The viewer is then built from that
        // same intent to check that it lists both entries.
        row(activity.list(R.id.mediaRV), 1).performClick()
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(FullVideoImageActivity::class.java.name, viewer.component!!.className)
        assertEquals(1, viewer.getIntExtra("imageListPosition", -1))
        val full = Robolectric.buildActivity(FullVideoImageActivity::class.java, Intent(viewer)).setup().get()
        assertEquals(2, full.findViewById<RecyclerView>(R.id.rvImageList).adapter!!.itemCount)

        activity.onBackPressedDispatcher.onBackPressed()
        activity.openStore(1, "Basic Blooms")
        // Of the 5 entries seeded for Basic Blooms, 3 remain on its tier.
        assertEquals("a free plan shows 3 images and no video", 3, activity.list(R.id.mediaRV).adapter!!.itemCount)
        // No tint is set for this tier, even though the same bg_color_code was stored.
        assertNull(activity.findViewById<NestedScrollView>(R.id.scrollSV).backgroundTintList)

        activity.findViewById<View>(R.id.bt_book).performClick()
        waitUntil("chat after the booking request") { destination(activity) == R.id.navigation_chat_detail }

        activity.onBackPressedDispatcher.onBackPressed()
        // Going back from the chat reloads the store. The loader must be down before the book
        // button is tapped again.
        waitUntil("the store reloaded") { destination(activity) == R.id.navigation_vendor_store && !ShadowDialog.getLatestDialog().isShowing }
        activity.findViewById<View>(R.id.bt_book).performClick()
        val refused = "A booking request has already been sent to this vendor for this event."
        // The second request for the same vendor and event is refused with the server's message,
        // and the loader closes.
        assertEquals(refused, snackbar(activity, refused))
        assertFalse("the loader is down", ShadowDialog.getLatestDialog().isShowing)
    }
}
