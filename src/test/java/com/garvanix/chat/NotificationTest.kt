/*
 * Tests notifications end to end: messages and booking requests on the local test servers show in
 * the notification list, deleting one moves the badge held by MainActivity, tapping one opens that
 * chat, scrolling to the end loads the next page, and a vendor reaches the list from the bell. The
 * last test feeds a push straight to the messaging service and checks that a system notification,
 * opening the role's home with the push details as extras, appears only while the stored
 * notification setting is on, while the badge count is saved either way.
 */
package com.garvanix.chat

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.base.utils.AppConstants.BUNDLE_INTENT_CONSTANT
import com.garvanix.base.utils.AppConstants.PrefConstants
import com.garvanix.base.utils.FirebaseMessageingService
import com.garvanix.base.utils.SharedPref
import com.garvanix.chat.ChatStand.count
import com.garvanix.chat.ChatStand.home
import com.garvanix.chat.ChatStand.open
import com.garvanix.chat.ChatStand.row
import com.garvanix.chat.ChatStand.shown
import com.garvanix.chat.ChatStand.texts
import com.garvanix.chat.ChatStand.waitUntil
import com.garvanix.utils.Constant
import com.garvanix.view.activities.MainActivity
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.view.activities.chat.ChatDetailFragment
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    @get:Rule val quiet = QuietBetweenTests()
    @Before fun point() = ChatStand.point()
    @After fun restore() = ChatStand.restore()

    @Test
    fun plannerDeletesOneOpensTheOtherChatAndTheBadgeFollows() {
        val p = ChatStand.account("planner", "Pia")
        val v = ChatStand.account("vendor", "Vin")
        val w = ChatStand.account("vendor", "Wes")
        val e = ChatStand.event(p, "Gala")
        ChatStand.say(v, p, e, "Hi from Vin")
        // Two messages from two vendors give the planner two notifications.
        ChatStand.say(w, p, e, "Hi from Wes")
        val a = home(p)
        val list = open(a, R.id.notificationFragment).requireView().findViewById<RecyclerView>(R.id.rvNotificationList)
        waitUntil("the notifications") { count(list) == 2 }
        // The badge is a static view on MainActivity; the safe call then toString yields "null"
        // when it is unset, which fails the check.
        assertEquals("2", MainActivity.notificationCount?.text.toString())

        // Row 0 is Wes's, the later message, since Vin's row is what remains after the delete is
        // confirmed.
        row(list, 0).findViewById<View>(R.id.deleteNotification).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        waitUntil("the deleted row to go") { count(list) == 1 }
        waitUntil("the badge") { MainActivity.notificationCount?.text.toString() == "1" }

        val vin = row(list, 0)
        assertTrue(texts(vin).joinToString().contains("Vin"))
        vin.performClick()
        ChatStand.idle()
        val chat = shown(a) as ChatDetailFragment
        // Tapping the notification opens the chat with Vin and its history must include his
        // message.
        waitUntil("Vin's message") { chat.viewModel.chatsList.any { it.message == "Hi from Vin" } }
    }

    @Test
    fun theNextPageLoadsWhenTheListIsScrolledToItsEnd() {
        val p = ChatStand.account("planner", "Pia")
        val v = ChatStand.account("vendor", "Vin")
        (1..12).forEach { ChatStand.api(p, "send-booking-request", mapOf("event_id" to ChatStand.event(p, "Party $it"), "receiver_id" to v.id)) }
        val list = open(home(v), R.id.notificationFragment).requireView().findViewById<RecyclerView>(R.id.rvNotificationList)
        // The first page holds 10; scrolling to position 9, the last, and settling loads the
        // remaining 2 for 12.
        waitUntil("the first page") { count(list) == 10 }
        list.scrollToPosition(9)
        ChatStand.idle()
        ChatStand.settle(list)
        waitUntil("the second page") { count(list) == 12 }
    }

    @Test
    fun vendorOpensTheNotificationListFromTheBell() {
        val p = ChatStand.account("planner", "Pat")
        val v = ChatStand.account("vendor", "Val")
        ChatStand.say(p, v, ChatStand.event(p, "Fair"), "Hi from Pat")
        val a = home(v)
        // The bell sits on the vendor's home activity and navigates to the notification list.
        a.findViewById<View>(R.id.btnNotification).performClick()
        ChatStand.idle()
        val list = shown(a).requireView().findViewById<RecyclerView>(R.id.rvNotificationList)
        waitUntil("the notification") { count(list) == 1 }
        assertTrue(texts(row(list, 0)).joinToString().contains("Pat"))
    }

    @Test
    fun pushShowsANotificationOpeningTheRolesHomeOnlyWhenNotificationsAreOn() {
        val context: Context = RuntimeEnvironment.getApplication()
        val pref = SharedPref.getInstance()!!
        val nm = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val push = RemoteMessage.Builder("app").setData(mapOf("title" to "New chat request", "body" to "Vic wants to chat", "type" to Constant.CHAT_REQUEST,
            "sendby" to "7", "badge" to "3", "sender" to "{\"id\":7,\"business_name\":\"Vic Blooms\"}",
            "data" to "{\"booking_details\":{\"id\":5,\"event_id\":9,\"request_status\":0}}")).build()
        // setupService creates the service through its lifecycle so onMessageReceived runs as it
        // would on a device.
        val service = Robolectric.setupService(FirebaseMessageingService::class.java)

        pref.putString(PrefConstants.USER_TYPE.value, "vendor")
        // With the setting at 0 the push posts nothing, yet the badge value 3 from the push is
        // still stored.
        pref.putInt(PrefConstants.NOTIFICATION.value, 0)
        service.onMessageReceived(push)
        assertEquals(0, nm.allNotifications.size)
        assertEquals(3, pref.getInt("badge_count"))

        pref.putInt(PrefConstants.NOTIFICATION.value, 1)
        service.onMessageReceived(push)
        // single() also proves exactly one notification: the first push posted none.
        val shown = nm.allNotifications.single()
        assertEquals("New chat request", shown.extras.getString(Notification.EXTRA_TITLE))
        val tap = shadowOf(shown.contentIntent).savedIntent
        // A vendor's tap opens SeekerMainActivity, carrying the push type, the business name from
        // sender, and the event id 9 and booking id 5 from booking_details.
        assertEquals(SeekerMainActivity::class.java.name, tap.component?.className)
        assertEquals(Constant.CHAT_REQUEST, tap.getStringExtra(Constant.NOTIFICATION_TYPE))
        assertEquals("Vic Blooms", tap.getStringExtra("vendor_name"))
        assertEquals(9, tap.getIntExtra(BUNDLE_INTENT_CONSTANT.EVENT_ID.value, 0))
        assertEquals(5, tap.getIntExtra(BUNDLE_INTENT_CONSTANT.BOOKING_ID.value, 0))
    }
}
