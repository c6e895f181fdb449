/*
 * Covers the vendor's digital store inside SeekerMainActivity: a new store with a cropped logo,
 * gallery photos, colours and a website, its later edit, deleting a stored photo, the photo cap
 * and the video length check, and the upgrade prompt on the vendor's own store view. Each test
 * runs inside VendorWorld().use, which closes the world at the end, and uses it for accounts,
 * sign-in and direct server calls. Media pickers are answered by hand with files written to the
 * cache. idleUntil waits for each asynchronous step, and results are read back from
 * get-digital-store.
 */
package com.garvanix.vendor

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.view.fragments.DigitalStoreActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/** A new digital store (logo, photos, colours, links), its edit, and the vendor's own store view. */
@RunWith(RobolectricTestRunner::class)
class DigitalStoreTest {
    @get:Rule val quiet = QuietBetweenTests()

    /**
     * Writes a 40x40 PNG to the cache under the given name, replacing any earlier file of that
     * name, and returns its file Uri.
     */
    private fun image(name: String): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun newStoreUploadsLogoAndPhotosSavesAndRestartsSignedIn() = VendorWorld().use { world ->
        val vendor = world.account("vendor", "Victor Vendor")
        world.signIn(vendor)
        // The login flag is cleared after sign-in; the check after saving expects it set again.
        SharedPref.getInstance()!!.putBoolean(AppConstants.PrefConstants.IS_LOGIN.value, false)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // NAVIGATE_TO with the STORE_SETUP value opens the activity at the store form.
        val intent = Intent(RuntimeEnvironment.getApplication(), SeekerMainActivity::class.java)
            .putExtra("NAVIGATE_TO", AppConstants.BUNDLE_INTENT_CONSTANT.STORE_SETUP.value)
        val activity = Robolectric.buildActivity(SeekerMainActivity::class.java, intent).setup().get()
        // The wait runs until screen() has a view, since requireView below would throw before
        // that.
        idleUntil("the store form") { activity.screen()?.view != null }
        val form = activity.screen()!!.requireView()

        // Logo: gallery, then the cropper, then s3-upload.
        form.findViewById<View>(R.id.uploadLogoCL).performClick()
        idleUntil("the media dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_choose_from_gallery)!!.performClick()
        val logo = image("logo.png")
        // The gallery pick is answered with the logo; the activity then starts the cropper,
        // checked by class name before its result is sent.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(logo))
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.canhub.cropper.CropImageActivity", crop.component?.className)
        // The cropped content is a separate file, and the logo counts as uploaded once logoUrl
        // holds an http URL.
        val cropped = CropImage.ActivityResult(logo, image("cropped.png"), null, floatArrayOf(), Rect(0, 0, 40, 40), 0, Rect(0, 0, 40, 40), 1)
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped))
        idleUntil("the logo upload") { (activity.screen() as DigitalStoreActivity).logoUrl?.startsWith("http") == true }

        // Two photos from the gallery picker.
        form.findViewById<View>(R.id.uploadMediaCL).performClick()
        idleUntil("the media dialog again") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_choose_from_gallery)!!.performClick()
        // Picks item 0 of the photo-or-video choice; the video test below picks item 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // Both picked images travel in one ClipData: the first item, then the added one.
        val photos = ClipData.newRawUri("", image("one.png")).apply { addItem(ClipData.Item(image("two.png"))) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().also { it.clipData = photos })
        // The adapter reaching two items shows both picks were taken into the list.
        idleUntil("two photos listed") { form.findViewById<RecyclerView>(R.id.recyclerRV).adapter?.itemCount == 2 }

        // A black background pushes the default black text to white.
        form.findViewById<View>(R.id.backgroundColorTv).performClick()
        // The colour list opens as a popup window whose content is a ListView.
        idleUntil("the colour list") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val colours = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        // Row 1 of the colour popup is Black, and the font colour shown changes from its default
        // to White as a result.
        shadowOf(colours).performItemClick(1)
        assertEquals("Black", form.findViewById<TextView>(R.id.backgroundColorTv).text.toString())
        assertEquals("White", form.findViewById<TextView>(R.id.fontColorTv).text.toString())

        form.findViewById<EditText>(R.id.etBusiness).setText("Venues for every party.")
        form.findViewById<EditText>(R.id.etPassword).setText("victors-venues.example.com")
        form.findViewById<View>(R.id.bt_signup).performClick()
        // Saving restarts SeekerMainActivity; nextStartedActivity removes each intent it reads, so
        // the wait looks at every start once.
        idleUntil("the restart") { shadowOf(activity).nextStartedActivity?.component?.className == SeekerMainActivity::class.java.name }
        assertTrue(SharedPref.getInstance()!!.getBoolean(AppConstants.PrefConstants.IS_LOGIN.value))
        val store = world.call("get-digital-store", vendor.token)["data"].asJsonObject
        assertEquals("https://victors-venues.example.com", store["website_link"].asString)
        assertEquals(2, store["store_photos"].asJsonArray.size())
        // The test never picks a font, so Gill Sans is the value saved without a choice.
        assertEquals("Gill Sans", store["font"].asString)
        assertTrue(store["logo_image"].asString.isNotEmpty())
    }

    @Test
    fun vendorEditsTheStoreFromTheOptionsAndGoesBack() = VendorWorld().use { world ->
        val vendor = world.registeredVendor()
        val activity = Robolectric.buildActivity(SeekerMainActivity::class.java).setup().get()
        val form = activity.openEditOption(R.id.bt_edit)
        idleUntil("the stored store") { form.findViewById<EditText>(R.id.etBusiness).text.toString() == "Venues for every party." }
        form.findViewById<EditText>(R.id.etBusiness).setText("Halls for every party.")
        form.findViewById<EditText>(R.id.etPassword).setText("victors-halls.example.com")
        form.findViewById<EditText>(R.id.etCity).apply { setText("150.55"); append("5") }  // a third decimal is refused
        form.findViewById<EditText>(R.id.etState).setText("900.5")
        form.findViewById<View>(R.id.bt_signup).performClick()
        // Saving an edit returns navigation to selectionFragment rather than restarting the
        // activity.
        idleUntil("the options again") { activity.screen()?.findNavController()?.currentDestination?.id == R.id.selectionFragment }
        val store = world.call("get-digital-store", vendor.token)["data"].asJsonObject
        assertEquals("Halls for every party.", store["business_description"].asString)
        // The start price is 150.55, not 150.555, so the appended digit was dropped before saving.
        assertEquals("150.55" to "900.5", store["start_price_range"].asString to store["end_price_range"].asString)
        assertEquals("https://victors-halls.example.com", store["website_link"].asString)
        assertEquals("Gill Sans", store["font"].asString)
    }

    @Test
    fun vendorDeletesAStoredPhotoFromTheStoreEdit() = VendorWorld().use { world ->
        val photos = listOf("one.png", "two.png").map { world.backend.s3Endpoint() + "/store/" + it }
        val vendor = world.registeredVendor(photos = photos)
        val activity = Robolectric.buildActivity(SeekerMainActivity::class.java).setup().get()
        val list = activity.openEditOption(R.id.bt_edit).findViewById<RecyclerView>(R.id.recyclerRV)
        // A holder at position 1 means both rows are laid out before row 0's cross is tapped.
        idleUntil("the stored photos") { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivCross).performClick()
        idleUntil("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes)!!.performClick()
        idleUntil("one photo left") { list.adapter?.itemCount == 1 }
        val left = world.call("get-digital-store", vendor.token)["data"].asJsonObject["store_photos"].asJsonArray
        // Only the second photo remains on the server, so the delete removed row 0 and kept the
        // order.
        assertEquals(listOf(photos[1]), left.map { it.asJsonObject["image"].asString })
    }

    @Test
    fun shimmerPlanOffersNoVideoAndCapsPhotosAtThree() = VendorWorld().use { world ->
        world.signIn(world.account("vendor", "Sam Shimmer"), plan = "1")
        // galleryFromTheNewStore has already tapped the gallery row, so the picker intent is
        // waiting.
        val (activity, form) = galleryFromTheNewStore()
        // No photo-or-video choice: the gallery opens for images only.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("image/*", picker.type)
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        // Four images are offered; the screen keeps three and shows the limit message formatted
        // with "3".
        val photos = ClipData.newRawUri("", image("photo1.png")).apply { listOf("photo2", "photo3", "photo4").forEach { addItem(ClipData.Item(image("$it.png"))) } }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().also { it.clipData = photos })
        idleUntil("the limit message") { activity.snackbar() == activity.getString(R.string.you_can_only_upload_up_to_images, "3") }
        assertEquals(3, form.findViewById<RecyclerView>(R.id.recyclerRV).adapter?.itemCount)
    }

    @Test
    fun pickedVideoOverTheLengthLimitIsRefusedAndAShortOneListed() = VendorWorld().use { world ->
        world.signIn(world.account("vendor", "Val Video"))
        val (activity, form) = galleryFromTheNewStore()
        // Item 1 of the choice dialog asks for videos.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val app = RuntimeEnvironment.getApplication()
        // Each clip is 64 zero bytes with a duration registered in ShadowMediaMetadataRetriever,
        // so the app reads 45000 ms and 10000 ms without decoding video.
        val clips = listOf("long-clip.mp4" to "45000", "short-clip.mp4" to "10000").map { (name, millis) ->
            val uri = Uri.fromFile(File(app.cacheDir, name).apply { writeBytes(ByteArray(64)) })
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, millis)
            uri
        }
        val picked = ClipData.newRawUri("", clips[0]).apply { addItem(ClipData.Item(clips[1])) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().also { it.clipData = picked })
        // The 45000 ms clip gets the too-long message, and the 10000 ms clip is the only one
        // listed.
        idleUntil("the too-long message") { activity.snackbar() == activity.getString(R.string.video_should_be_less_than_60_seconds) }
        idleUntil("the short video listed") { form.findViewById<RecyclerView>(R.id.recyclerRV).adapter?.itemCount == 1 }
    }

    /** The new store's form, with the media dialog's gallery row tapped. */
    private fun galleryFromTheNewStore(): Pair<SeekerMainActivity, View> {
        // Grants camera and image permissions so no permission request stops the pickers; the
        // caller then answers the picker or the choice dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val intent = Intent(RuntimeEnvironment.getApplication(), SeekerMainActivity::class.java)
            .putExtra("NAVIGATE_TO", AppConstants.BUNDLE_INTENT_CONSTANT.STORE_SETUP.value)
        val activity = Robolectric.buildActivity(SeekerMainActivity::class.java, intent).setup().get()
        idleUntil("the store form") { activity.screen()?.view != null }
        val form = activity.screen()!!.requireView()
        form.findViewById<View>(R.id.uploadMediaCL).performClick()
        idleUntil("the media dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_choose_from_gallery)!!.performClick()
        return activity to form
    }

    @Test
    fun shimmerVendorSeesTheirStoreWithTheUpgradePrompt() = VendorWorld().use { world ->
        val vendor = world.account("vendor", "Victor Vendor")
        // The vendor details and the store are written straight to the server before sign-in.
        world.call("update-vendor-details", vendor.token, mapOf("business_name" to "Victor's Venues", "category_id" to "1",
            "first_name" to "Victor", "last_name" to "Vance", "phone" to "4165550123", "email" to "victor@example.com", "city" to "Austin"))
        val store = world.call("add-update-digital-store", vendor.token, mapOf("font" to "Gill Sans",
            "description" to "Venues for every party.", "bg_color" to "White", "bg_color_code" to "#FFFFFF"))["data"].asJsonObject
        // The store id returned above is handed to signIn along with plan "1".
        world.signIn(vendor, plan = "1", storeId = store["id"].asInt)
        val activity = Robolectric.buildActivity(SeekerMainActivity::class.java).setup().get()
        idleUntil("the home") { activity.screen()?.view != null }
        // The navigation_user tab opens the vendor's own store.
        activity.findViewById<View>(R.id.navigation_user).performClick()
        // The store's loader is a dialog too: wait for the one with the upgrade button.
        idleUntil("the upgrade prompt") { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.yes) != null } == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes)!!.performClick()
        // Tapping yes on the prompt moves navigation to the subscription destination.
        idleUntil("the subscription screen") {
            activity.screen()?.findNavController()?.currentDestination?.id == R.id.navigation_subscription
        }
    }
}
