/*
 * Tests the create-event form on a phone-sized configuration. openForm signs in a new planner on a
 * fresh backend, launches MainActivity and taps bt_signin, which must land on the create-event
 * destination. The date and times are set through the most recent platform picker dialog and
 * confirmed with its positive button, and the event type through the popup list. snackbar() reads
 * the validation messages. The tests cover a full save that opens the new event's dashboard, the
 * price field's formatting, and the order in which missing fields are reported.
 */
package com.garvanix.planner

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.planner.PlannerStandIn.destination
import com.garvanix.planner.PlannerStandIn.idle
import com.garvanix.planner.PlannerStandIn.launch
import com.garvanix.planner.PlannerStandIn.post
import com.garvanix.planner.PlannerStandIn.signInPlanner
import com.garvanix.planner.PlannerStandIn.snackbar
import com.garvanix.planner.PlannerStandIn.waitUntil
import com.garvanix.view.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A phone-sized screen: the event-type dropdown opens only where it has room. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CreateEventTest {
    @get:Rule val quiet = QuietBetweenTests()

    private fun MainActivity.view(id: Int) = findViewById<TextView>(id)

    private fun pickDate(activity: MainActivity) {
        activity.view(R.id.dateTv).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePickerDialog months count from zero, so 5 selects the sixth month.
            updateDate(2030, 5, 10)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The positive button's listener fills the field; idle() runs the tasks that follow so the
        // next step sees the updated form.
        idle()
    }

    private fun pickTime(activity: MainActivity, id: Int, hour: Int) {
        activity.view(id).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            // The hour is on a 24-hour clock with minute 0, so 18 and 22 give a start before the
            // end.
            updateTime(hour, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
    }

    private fun openForm(): MainActivity {
        signInPlanner()
        val activity = launch().get()
        activity.findViewById<TextView>(R.id.bt_signin).performClick()
        waitUntil("create-event") { destination(activity) == R.id.navigation_create_event }
        return activity
    }

    @Test
    fun newEventIsSavedThenItsDashboardOpens() {
        val activity = openForm()
        activity.view(R.id.edtGigTitle).text = "Garden Party"
        pickDate(activity)
        pickTime(activity, R.id.startTime_tv, 18)
        pickTime(activity, R.id.endTime_tv, 22)
        activity.findViewById<EditText>(R.id.edtPrice).setText("1500")
        activity.view(R.id.etGuestCount).text = "80"
        // The click sits inside the wait and repeats until Robolectric reports a showing popup,
        // because the dropdown may not open on the first try.
        waitUntil("event types") {
            activity.view(R.id.etEventType).performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true
        }
        val types = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        // Position 1 and id 1 choose the second entry, which must set the field to "Birthday".
        types.performItemClick(null, 1, 1)
        assertEquals("Birthday", activity.view(R.id.etEventType).text.toString())

        activity.view(R.id.btnSubmit).performClick()
        waitUntil("dashboard") { destination(activity) == R.id.navigation_current_event }
        waitUntil("event details") { activity.view(R.id.textTV).text.toString() == "Garden Party" }
        // The dashboard shows the budget with a "$ " prefix and no grouping, while the form field
        // itself groups thousands.
        assertEquals("$ 1500", activity.view(R.id.tvBudgetValue).text.toString())
        assertEquals("Birthday", activity.view(R.id.tvEventValue).text.toString())
    }

    @Test
    fun priceTakesCentsTypedAfterThePoint() {
        val price = openForm().findViewById<EditText>(R.id.edtPrice)
        // Typing "1500." then 0 and 5 must keep the point and both cents, with thousands grouped,
        // giving "1,500.05".
        price.setText("1500.")
        price.append("0")
        price.append("5")
        assertEquals("1,500.05", price.text.toString())
    }

    @Test
    fun validationMessagesInOrder() {
        val activity = openForm()
        val submit = activity.view(R.id.btnSubmit)
        submit.performClick()
        // snackbar() returns the expected text once it is on screen, or otherwise the last one it
        // saw, so a failure prints the message that actually appeared.
        assertEquals("Enter your title", snackbar(activity, "Enter your title"))
        activity.view(R.id.edtGigTitle).text = "Garden Party"
        submit.performClick()
        assertEquals("Enter date", snackbar(activity, "Enter date"))
        // Tapping the start time before any date is picked gives this message and opens no dialog.
        activity.view(R.id.startTime_tv).performClick()
        assertEquals("Please select a date first", snackbar(activity, "Please select a date first"))
        pickDate(activity)
        submit.performClick()
        assertEquals("Please select a start time", snackbar(activity, "Please select a start time"))
        pickTime(activity, R.id.startTime_tv, 18)
        submit.performClick()
        assertEquals("Please select an end time", snackbar(activity, "Please select an end time"))
        // An end hour of 17, before the 18:00 start, is rejected as soon as it is picked, without
        // a submit, and the field is left empty.
        pickTime(activity, R.id.endTime_tv, 17)
        assertEquals("End time must be later than start time", snackbar(activity, "End time must be later than start time"))
        assertEquals("", activity.view(R.id.endTime_tv).text.toString())
        pickTime(activity, R.id.endTime_tv, 22)
        submit.performClick()
        assertEquals("Enter your price", snackbar(activity, "Enter your price"))
        activity.view(R.id.edtPrice).text = "250"
        submit.performClick()
        assertEquals("Enter guest count", snackbar(activity, "Enter guest count"))
        activity.view(R.id.etGuestCount).text = "10"
        submit.performClick()
        assertEquals("Enter event type", snackbar(activity, "Enter event type"))
    }
}
