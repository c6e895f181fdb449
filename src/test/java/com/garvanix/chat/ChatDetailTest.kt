/*
 * Drives the chat detail screen end to end against the local REST and chat test servers that
 * ChatStand runs. Each test books a planner with a vendor through the REST API, opens the chat as
 * the planner and checks one flow: history paging, text over the socket in both directions, photo
 * uploads, booking, or report and block. A bare socket.io client plays the vendor, so messages can
 * be seen leaving the app and arriving from the other side. point and restore bracket every test,
 * and QuietBetweenTests drains late replies afterwards.
 */
package com.garvanix.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.base.utils.AppConstants.BUNDLE_INTENT_CONSTANT
import com.garvanix.base.utils.AppConstants.PrefConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.chat.ChatStand.home
import com.garvanix.chat.ChatStand.open
import com.garvanix.chat.ChatStand.count
import com.garvanix.chat.ChatStand.row
import com.garvanix.chat.ChatStand.shown
import com.garvanix.chat.ChatStand.snack
import com.garvanix.chat.ChatStand.texts
import com.garvanix.chat.ChatStand.waitUntil
import com.garvanix.model.UserDetail
import com.garvanix.socket.SocketHandler
import com.garvanix.utils.Constant
import com.garvanix.view.activities.SignInActivity
import com.garvanix.view.activities.chat.ChatDetailFragment
import com.google.gson.Gson
import io.socket.client.IO
import io.socket.client.Socket
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ChatDetailTest {
    @get:Rule val quiet = QuietBetweenTests()
    @Before fun point() = ChatStand.point()
    @After fun restore() = ChatStand.restore()

    /** The planner's chat with the vendor for the event, opened with the arguments the chat list passes. */
    private fun chat(s: ChatStand.Booked): ChatDetailFragment {
        val args = Bundle().apply {
            // The other party is passed as Gson JSON of a UserDetail carrying only a display name
            // and the vendor's id.
            putString(Constant.USER_DATA, Gson().toJson(UserDetail(full_name = "Vic Blooms", id = s.vendor.id)))
            putString("from", "chat")
            putInt(BUNDLE_INTENT_CONSTANT.EVENT_ID.value, s.event)
        }
        val f = open(home(s.planner), R.id.navigation_chat_detail, args) as ChatDetailFragment
        // Returns only once the first history page is bound and the fragment's socket is
        // connected, so tests can count rows and send at once.
        waitUntil("the history and the socket") { count(f.binding.rvChatMessage) > 0 && f.socket.connected() }
        return f
    }

    /**
     * Rebuilds the newest row from the adapter via row() and collects its texts; with an empty
     * list the position would be -1.
     */
    private fun last(f: ChatDetailFragment) = texts(row(f.binding.rvChatMessage, count(f.binding.rvChatMessage) - 1))

    /** The vendor's side of the chat, as a bare socket.io client. */
    private class Vendor(val u: ChatStand.User) {
        // Both lists are filled from socket.io's callback thread and polled from the test thread,
        // hence copy-on-write lists.
        val got = CopyOnWriteArrayList<String>()
        val urls = CopyOnWriteArrayList<String>()
        val socket: Socket = IO.socket(ChatStand.chat.url())
        init {
            var joined = false
            socket.on("join") { joined = true }
            socket.on("receiveData") {
                // Each receiveData payload nests the message under data; optString gives an empty
                // string when media_url is absent, so text messages add "" to urls.
                val d = (it[0] as JSONObject).getJSONObject("data")
                got += d.getString("message"); urls += d.optString("media_url")
            }
            // Joins with the vendor's id as sender_id as soon as the connection opens; the
            // constructor then blocks until the server echoes join, so messages the app sends
            // afterwards are not missed.
            socket.on(Socket.EVENT_CONNECT) { socket.emit("join", JSONObject().put("sender_id", u.id)) }
            socket.connect()
            waitUntil("the vendor's join") { joined }
        }
        // Builds the same envelope the app uses: a route, a bearer Authorization header with the
        // vendor's token, and param with receiver, sender, event and type text.
        fun send(to: ChatStand.User, event: Int, text: String) = socket.emit("sendData", JSONObject()
            .put("route", "send-message").put("headers", JSONObject().put("Authorization", "Bearer ${u.token}"))
            .put("param", JSONObject().put("message", text).put("receiver_id", to.id).put("sender_id", u.id).put("event_id", event).put("type", "text")))
    }

    @Test
    fun historyLoadsTheNewestPageThenOlderOnesOfTheSameEventAtTheTop() {
        val s = ChatStand.booked()
        // Three messages between the same pair under a different event must never appear in this
        // chat.
        val other = ChatStand.event(s.planner, "Other party")
        repeat(3) { ChatStand.say(s.planner, s.vendor, other, "other party $it") }
        // With the booking greeting, the event now holds 25 messages: the greeting, then notes 0
        // to 23.
        repeat(24) { ChatStand.say(s.planner, s.vendor, s.event, "note $it") }
        val f = chat(s)
        val rv = f.binding.rvChatMessage
        assertEquals(21, count(rv))          // one date header and the 20 newest
        assertTrue(last(f).contains("note 23"))

        // Scrolling to the top and then reporting the scroll as idle is what makes the fragment
        // ask for the older page; settle stands in for the fling ending.
        rv.scrollToPosition(0)
        ChatStand.idle()
        ChatStand.settle(rv)
        waitUntil("the older page") { count(rv) >= 26 }
        // Row 0 is the date header, so row 1 is the oldest message, the greeting. 26 is 21 plus
        // the 5 older ones (the greeting and notes 0 to 3), proving no other-party message slipped
        // in.
        assertTrue(texts(row(rv, 1)).contains("Hello from the shop"))
        assertEquals(26, count(rv))
    }

    @Test
    fun textGoesOverTheSocketBothWaysForTheOpenEventOnly() {
        val s = ChatStand.booked()
        val otherEvent = ChatStand.event(s.planner, "Brunch")
        val f = chat(s)
        val a = f.requireActivity()
        val vendor = Vendor(s.vendor)
        val rv = f.binding.rvChatMessage

        // Sending with an empty message box is refused with the enter_message snackbar.
        f.binding.ivSend.performClick()
        assertEquals(a.getString(R.string.enter_message), snack(a))

        f.binding.message.setText("Can you do roses?")
        f.binding.ivSend.performClick()
        // The text must reach the vendor's socket, show as the newest local row, and leave the
        // input box empty.
        waitUntil("the vendor to receive it") { "Can you do roses?" in vendor.got }
        assertTrue(last(f).contains("Can you do roses?"))
        assertEquals("", f.binding.message.text.toString())

        vendor.send(s.planner, s.event, "Yes, red ones")
        waitUntil("the reply") { last(f).contains("Yes, red ones") }
        // Row count is taken after the first reply so the next step can prove that only one row
        // arrives.
        val rows = count(rv)
        // The Brunch message goes to the same planner but another event; only "See you" may add a
        // row, so the count grows by exactly 1.
        vendor.send(s.planner, otherEvent, "About the brunch")
        vendor.send(s.planner, s.event, "See you")
        waitUntil("the next reply") { last(f).contains("See you") }
        assertEquals(rows + 1, count(rv))
        vendor.socket.disconnect()
    }

    @Test
    fun galleryAndCameraPhotosAreUploadedToS3ThenSentAsFileMessages() {
        val s = ChatStand.booked()
        val f = chat(s)
        val a = f.requireActivity()
        val vendor = Vendor(s.vendor)
        // Camera permission is granted up front so the camera button can start the capture intent
        // without a permission prompt.
        shadowOf(a.application).grantPermissions(Manifest.permission.CAMERA)
        // Writes a real 60 by 40 JPEG at quality 90 so the app has decodable image bytes to
        // upload.
        fun jpeg(file: File) = file.apply { FileOutputStream(this).use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        // Only media URLs under the test S3 endpoint count as photos; text messages add empty
        // strings to urls and are filtered out.
        fun photos() = vendor.urls.filter { it.startsWith(ChatStand.backend.s3Endpoint()) }

        f.binding.ivGallery.performClick()
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Answers the gallery pick with a file Uri pointing at a JPEG in the app's cache
        // directory.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(jpeg(File(a.cacheDir, "roses.jpg")))))
        waitUntil("the vendor to get the photo") { photos().size == 1 }
        // The object must be downloadable with status 200 at the very URL the vendor got, so the
        // upload finished before the message was sent.
        OkHttpClient().newCall(Request.Builder().url(photos()[0]).build()).execute().use { assertEquals(200, it.code) }
        // The sent message is stored as media type file, and the upload progress indicator is
        // hidden again afterwards.
        assertEquals("file", f.viewModel.chatsList.last().media_type)
        assertEquals(View.GONE, f.binding.included.progressCircular.visibility)

        // Camera: the camera app writes its shot to the file the app handed it. As on a device, the public
        // Pictures folder lies inside external storage (the FileProvider's external-path root).
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        ShadowEnvironment.setExternalStorageDirectory(pictures.parentFile!!.toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        f.binding.ivCamera.performClick()
        val shot = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        // Takes the most recently modified file in the Pictures subfolder as the app's capture
        // target and fills it with JPEG bytes, as a camera app would.
        jpeg(File(pictures, "Pictures").listFiles()!!.maxByOrNull { it.lastModified() }!!)
        // The result intent carries no data, so the app must read the photo from the file it
        // handed out; two photos then means both uploads arrived.
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, Intent())
        waitUntil("the vendor to get the camera photo") { photos().size == 2 }
        vendor.socket.disconnect()
    }

    @Test
    fun plannerBooksTheVendorFromTheChat() {
        val f = chat(ChatStand.booked())
        // For a planner with a pending booking request the book bar is visible; tapping it must
        // end with the label reading booked.
        assertEquals(View.VISIBLE, f.binding.bookCL.visibility)
        f.binding.bookCL.performClick()
        waitUntil("the booked state") { f.binding.bookTV.text.toString() == f.getString(R.string.booked) }
    }

    @Test
    fun reportThenBlockFromTheSheetLeavesAChatThatReopensBlocked() {
        val s = ChatStand.booked()
        val f = chat(s)
        val a = f.requireActivity()
        // Opens the toolbar menu sheet, taps item, then taps yes on the confirmation;
        // getLatestDialog is read again because the confirmation is a new dialog.
        fun sheet(item: Int) {
            f.binding.toolbar.menu.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(item).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        }
        sheet(R.id.tvReport)
        waitUntil("the report") { snack(a) == "User reported successfully." }
        sheet(R.id.tvBlock)
        // A successful block closes the chat, so the shown destination is no longer the chat
        // detail.
        waitUntil("the block to close the chat") { shown(a) !is ChatDetailFragment }

        // Reopening the same chat must show the unblock option and hide the input bar, so the
        // block is kept server-side, not only on screen.
        val again = chat(s)
        assertEquals(View.VISIBLE, again.binding.unblockTV.visibility)
        assertFalse(again.binding.rlBottom.visibility == View.VISIBLE)
    }

    @Test
    fun blockWithARefusedSessionEndsItAtSignIn() {
        val f = chat(ChatStand.booked())
        val a = f.requireActivity()
        // A token the server refuses makes the block request fail; the app must then finish this
        // activity, start sign-in and leave no dialog showing.
        SharedPref.getInstance()!!.putString(PrefConstants.ACCESS_TOKEN.value, "expired")
        f.binding.toolbar.menu.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvBlock).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        waitUntil("sign-in") { a.isFinishing }
        assertEquals(SignInActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
