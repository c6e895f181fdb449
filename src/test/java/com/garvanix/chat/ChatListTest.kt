/*
 * Tests the chat list and blocked list screens against the local test servers. A planner drills
 * from an event to its chat and into the chat detail, switching tabs quickly keeps the event list,
 * and a vendor with no chats sees empty messages and an offline snackbar. Blocking from a chat row
 * removes it from the list and adds the user to the blocked list, where unblocking removes it
 * again. dialogClick taps inside the newest dialog and then drains the main looper so the dialog's
 * action runs before the next step.
 */
package com.garvanix.chat

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.chat.ChatStand.home
import com.garvanix.chat.ChatStand.open
import com.garvanix.chat.ChatStand.count
import com.garvanix.chat.ChatStand.row
import com.garvanix.chat.ChatStand.shown
import com.garvanix.chat.ChatStand.snack
import com.garvanix.chat.ChatStand.texts
import com.garvanix.chat.ChatStand.waitUntil
import com.garvanix.view.activities.chat.ChatDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChatListTest {
    @get:Rule val quiet = QuietBetweenTests()
    @Before fun point() = ChatStand.point()
    @After fun restore() = ChatStand.restore()

    private fun dialogClick(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        ChatStand.idle()
    }

    @Test
    fun plannerOpensAnEventsChatsThenTheChat() {
        val s = ChatStand.booked()
        val a = home(s.planner)
        val list = open(a, R.id.navigation_chat_list).requireView()
        val events = list.findViewById<RecyclerView>(R.id.rvEventList)
        // booked() creates chat only under Garden party, so exactly one event appears.
        waitUntil("the events with chats") { count(events) == 1 }
        val event = row(events, 0)
        assertTrue(texts(event).contains("Garden party"))

        // The click lands on a row view made by row(), not the one on screen; its nested chatRV is
        // what the adapter fills, and it must end with one chat.
        event.performClick()
        val chats = event.findViewById<RecyclerView>(R.id.chatRV)
        waitUntil("the event's chats") { count(chats) == 1 }
        val chat = row(chats, 0)
        // A chat row shows the vendor's business name and the last message, here the booking
        // greeting.
        assertTrue(texts(chat).containsAll(listOf("Vic Blooms", "Hello from the shop")))

        chat.performClick()
        ChatStand.idle()
        val detail = shown(a)
        assertTrue(detail is ChatDetailFragment)
        // The detail header shows the other party's business name, carried over from the tapped
        // row.
        assertEquals("Vic Blooms", detail.requireView().findViewById<TextView>(R.id.hotelTV).text.toString())
    }

    @Test
    fun plannerSwitchingTabsQuicklyKeepsTheEventList() {
        val list = open(home(ChatStand.booked().planner), R.id.navigation_chat_list).requireView()
        val events = list.findViewById<RecyclerView>(R.id.rvEventList)
        waitUntil("the events with chats") { count(events) == 1 }
        // The previous tab's chat reply lands once the current tab, with no event opened, is back.
        list.findViewById<View>(R.id.btPreviousEvents).performClick()
        list.findViewById<View>(R.id.btCurrentEvents).performClick()
        // Waits first for the late reply of the previous tab to show rvChatList, then for the
        // event list to hold its one event again.
        waitUntil("the chat reply") { list.findViewById<View>(R.id.rvChatList).visibility == View.VISIBLE }
        waitUntil("the events again") { count(events) == 1 }
    }

    @Test
    fun vendorWithoutChatsSeesEmptyTabsAndOfflineMessage() {
        // A fresh vendor with no bookings or messages, so both tabs are empty.
        val a = home(ChatStand.account("vendor", "Val"))
        val list = open(a, R.id.navigation_chat_list).requireView()
        val empty = list.findViewById<TextView>(R.id.noDataFound)
        waitUntil("the empty events message") { empty.visibility == View.VISIBLE }
        assertEquals(a.getString(R.string.no_events_found), empty.text.toString())

        list.findViewById<View>(R.id.btPreviousEvents).performClick()
        // The Previous tab reuses the same noDataFound view, now with the chat_empty text.
        waitUntil("the empty chats message") { empty.text.toString() == a.getString(R.string.chat_empty) }

        val cm = a.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With the default network inactive, tapping Current events shows the no-internet snackbar
        // immediately, with no waiting for a request.
        shadowOf(cm).setDefaultNetworkActive(false)
        list.findViewById<View>(R.id.btCurrentEvents).performClick()
        assertEquals(a.getString(R.string.no_internet_connection_available), snack(a))
    }

    @Test
    fun plannerBlocksFromTheChatListThenUnblocksFromTheBlockedList() {
        val s = ChatStand.booked()
        val a = home(s.planner)
        val list = open(a, R.id.navigation_chat_list).requireView()
        // The Previous tab lists chats straight in rvChatList rather than under events.
        list.findViewById<View>(R.id.btPreviousEvents).performClick()
        val chats = list.findViewById<RecyclerView>(R.id.rvChatList)
        waitUntil("the chats") { count(chats) == 1 }

        row(chats, 0).findViewById<View>(R.id.menu).performClick()
        dialogClick(R.id.tvBlock)
        dialogClick(R.id.yes)
        // Both must hold together: the row leaves the list and the block success snackbar shows.
        waitUntil("the blocked chat to leave the list") { count(chats) == 0 && snack(a) == "User blocked successfully." }

        val blocked = open(a, R.id.navigation_blocked_list).requireView()
        val users = blocked.findViewById<RecyclerView>(R.id.rvBlockedList)
        waitUntil("the blocked users") { count(users) == 1 }
        val user = row(users, 0)
        assertTrue(texts(user).contains("Vic Blooms"))
        user.findViewById<View>(R.id.btnBlock).performClick()
        dialogClick(R.id.yes)
        waitUntil("the unblocked user to leave the list") { count(users) == 0 }
        // Once the last blocked user is gone, the list shows its empty message.
        assertEquals(View.VISIBLE, blocked.findViewById<View>(R.id.noDataFound).visibility)
    }

    @Test
    fun vendorsBlockedListNamesAPlannerByFullName() {
        val s = ChatStand.booked()
        // The vendor blocks the planner through the REST API, without going through the app.
        ChatStand.api(s.vendor, "block-unblock-user", mapOf("user_id" to s.planner.id))
        val users = open(home(s.vendor), R.id.navigation_blocked_list).requireView().findViewById<RecyclerView>(R.id.rvBlockedList)
        waitUntil("the blocked planner") { count(users) == 1 }
        // A planner has no business name, so the row and the unblock prompt name her by full name,
        // Pam.
        assertTrue(texts(row(users, 0)).contains("Pam"))
        row(users, 0).findViewById<View>(R.id.btnBlock).performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.endsWith(" Pam"))
    }
}
