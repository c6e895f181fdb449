/*
 * Seeds twelve events for a new planner and checks how the events list pages, deletes and edits.
 * The list first shows ten rows and loads the last two after a scroll to the end. Deleting the
 * first row through its confirmation dialog removes it both on screen and on the server. Editing
 * the new first row opens the create-event form already filled in, and saving opens the dashboard
 * under the new title.
 */
package com.garvanix.planner

import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.planner.PlannerStandIn.current
import com.garvanix.planner.PlannerStandIn.destination
import com.garvanix.planner.PlannerStandIn.event
import com.garvanix.planner.PlannerStandIn.launch
import com.garvanix.planner.PlannerStandIn.post
import com.garvanix.planner.PlannerStandIn.row
import com.garvanix.planner.PlannerStandIn.signInPlanner
import com.garvanix.planner.PlannerStandIn.waitUntil
import com.garvanix.view.fragments.CreateEventFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyEventsTest {
    @get:Rule val quiet = QuietBetweenTests()

    @Test
    fun eventsPageEditAndDelete() {
        val token = signInPlanner()
        // Titles and start days both count 1 to 12 with two digits; ids keeps the server ids in
        // that order for the checks below.
        val ids = (1..12).map { event(token, "Party %02d".format(it), start = "2030-05-%02d 18:00:00".format(it), end = "2030-05-%02d 22:00:00".format(it)) }
        val activity = launch().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvProfileList)
        // Only ten of the twelve events arrive before scrolling; the remaining two come with the
        // next page.
        waitUntil("first page") { list.adapter!!.itemCount == 10 }

        PlannerStandIn.scrollToEnd(list)
        waitUntil("second page") { list.adapter!!.itemCount == 12 }

        row(list, 0).findViewById<android.view.View>(R.id.deleteIV).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<TextView>(R.id.yes).performClick()
        waitUntil("row removed") { list.adapter!!.itemCount == 11 }
        // The deletion is confirmed on the server: asking for ids[0] now returns the message
        // "Event not found."
        assertEquals("Event not found.", post("get-event-details", token, mapOf("event_id" to ids[0]))["message"].asString)

        row(list, 0).findViewById<android.view.View>(R.id.editIV).performClick()
        waitUntil("create-event opened") { destination(activity) == R.id.navigation_create_event }
        val edit = current(activity) as CreateEventFragment
        // After the delete, row 0 must be "Party 02", and the edit form must open with that title
        // already filled in.
        assertEquals("Party 02", edit.requireView().findViewById<TextView>(R.id.edtGigTitle).text.toString())
        activity.findViewById<TextView>(R.id.edtGigTitle).text = "Party Two"
        activity.findViewById<TextView>(R.id.btnSubmit).performClick()
        waitUntil("saved event's dashboard") { activity.findViewById<TextView?>(R.id.textTV)?.text.toString() == "Party Two" }
    }
}
