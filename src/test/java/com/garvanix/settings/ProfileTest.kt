/*
 * Exercises the settings screens for editing the profile and changing the password, with a planner
 * signed in through the app's own sign-in screen. Each test enters settings through fromSettings
 * and fills fields with set. submit taps the shared bt_userNext button and waits for the expected
 * snackbar. The validation tests walk the messages in the order the screen checks its fields and
 * end with a refusal from the server. The photo test hands the camera and gallery results back to
 * the activity by hand and lets the crop step return its input unchanged. It then saves and
 * compares the prefs, the settings header and the profile stored on the server.
 */
package com.garvanix.settings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.base.view.MediaDialog
import com.garvanix.base.utils.AppConstants.PrefConstants
import com.garvanix.signin.Auth
import com.garvanix.signin.Auth.pref
import com.garvanix.view.activities.SignInActivity
import com.garvanix.view.fragments.ChangePasswordFragment
import com.garvanix.view.fragments.EditProfileFragment
import com.garvanix.view.fragments.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import androidx.core.content.FileProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule val quiet = QuietBetweenTests()

    /** Settings' row (id) of a signed-in planner, tapped. */
    private fun fromSettings(email: String, row: Int): FragmentActivity {
        // Session.home creates the account, signs in and returns the planner's home activity
        // already set up; the menu tap then opens settings.
        val a = Session.home(email, "planner")
        a.findViewById<View>(R.id.menu).performClick()
        // Waits until SettingFragment is the nav host's primary fragment before tapping its row.
        Session.shown<SettingFragment>(a).requireView().findViewById<View>(row).performClick()
        return a
    }

    private fun set(f: androidx.fragment.app.Fragment, vararg fields: Pair<Int, String>) {
        // Writes text straight into each field found by id; no key events are sent.
        for ((id, text) in fields) f.requireView().findViewById<TextView>(id).text = text
    }

    /** Taps the screen's button and waits for the message with the string res. */
    private fun submit(a: Activity, f: androidx.fragment.app.Fragment, message: Int) {
        f.requireView().findViewById<View>(R.id.bt_userNext).performClick()
        // Session.snack also clears the snackbar queue afterwards, so the next submit's message
        // can show at once.
        Session.snack(a, a.getString(message))
    }

    /** The newest activity the screen started for a result that matches (older ones are passed over). */
    private fun launched(a: Activity, match: (Intent) -> Boolean): ShadowActivity.IntentForResult {
        // Takes the started-for-result records oldest first until one matches. If none is left,
        // the !! throws, so a missing launch fails the test.
        while (true) shadowOf(a).nextStartedActivityForResult!!.let { if (match(it.intent)) return it }
    }

    @Test
    fun editProfileMessagesInTheCodesOrder() {
        val a = fromSettings("ed-rules@example.com", R.id.profileLayout)
        val f = Session.shown<EditProfileFragment>(a)
        set(f, R.id.et_userName to "")
        submit(a, f, R.string.enter_full_name_)
        set(f, R.id.et_userName to "Pat Lee", R.id.et_userEmail to "")
        submit(a, f, R.string.enter_your_email)
        set(f, R.id.et_userEmail to "pat@")
        // "pat@" is not empty but is not a valid address.
        submit(a, f, R.string.please_enter_valid_email)
        set(f, R.id.et_userEmail to "ed-rules@example.com", R.id.et_number to "")
        submit(a, f, R.string.enter_your_phone)
        // Then the server's refusal, shown through the view model's error event.
        Auth.account("ed-taken@example.com", "planner")
        set(f, R.id.et_userEmail to "ed-taken@example.com", R.id.et_number to "4165551234")
        f.requireView().findViewById<View>(R.id.bt_userNext).performClick()
        Session.snack(a, "The email has already been taken.")
    }

    private fun png(file: File) = file.apply {
        // Writes a decodable 40 by 40 PNG into the file and returns that same file.
        outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Opens the photo chooser from the profile image and taps a row of it. */
    private fun choose(a: Activity, f: EditProfileFragment, row: Int) {
        f.requireView().findViewById<View>(R.id.ivUser).performClick()
        // Idling after each tap lets the chooser dialog open and then lets the chosen action
        // start.
        Auth.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(row).performClick()
        Auth.idle()
    }

    /** The cropper hands back the image it was given; the app then uploads it (s3-upload). */
    private fun cropAndUpload(a: Activity) {
        val crop = launched(a) { it.component?.className == CropImageActivity::class.java.name }
        // Reads back the source URI from the bundle the app sent to the cropper.
        val source = crop.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!.getParcelable<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE)
        // The same URI is reported as both the original and the cropped image, so the app uploads
        // exactly the image it passed in.
        val cropped = CropImage.ActivityResult(source, source, null, floatArrayOf(), null, 0, null, 1)
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped))
        // The upload's loader (the newest dialog, after the chooser) shows until s3-upload answers.
        Session.wait("the s3-upload answer") { ShadowDialog.getLatestDialog().let { it !is MediaDialog && !it.isShowing } }
    }

    @Test
    fun editProfileUploadsTheCroppedPhotoAndSavesTheNewValues() {
        val a = fromSettings("ed-photo@example.com", R.id.ll_userData)
        val f = Session.shown<EditProfileFragment>(a)
        // Both permissions are granted up front, so the camera and gallery paths go ahead without
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)

        // Camera: the camera app writes its shot to the file the app handed it. As on a device, the public
        // Pictures folder lies inside external storage (the FileProvider's external-path root).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).parentFile!!.toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // FileProvider caches its path roots per authority in sCache. Clearing it makes the app's
        // camera file URI use the external storage root set just before.
        choose(a, f, R.id.tv_take_photo)
        val camera = launched(a) { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        // The app's output file is the newest in the Pictures subfolder of the public Pictures
        // directory. Writing a PNG into it does the camera's part before RESULT_OK arrives with an
        // empty intent.
        val shots = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pictures")
        png(shots.listFiles()!!.maxByOrNull { it.lastModified() }!!)
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        cropAndUpload(a)

        // Gallery: a picked image.
        choose(a, f, R.id.tv_choose_from_gallery)
        val gallery = launched(a) { it.action == Intent.ACTION_GET_CONTENT }
        // The gallery result carries, as its data, a file URI to a PNG in the cache directory.
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png(File(a.cacheDir, "portrait.png")))))
        cropAndUpload(a)

        set(f, R.id.et_userName to "Pat Lee", R.id.et_userEmail to "pat.lee@example.com", R.id.et_number to "4165550100")
        // Saving returns to settings. The asserts then check the prefs, the settings header and
        // the server's stored profile, including that the image pref holds the uploaded http URL.
        f.requireView().findViewById<View>(R.id.bt_userNext).performClick()
        val settings = Session.shown<SettingFragment>(a)
        assertEquals("Pat Lee", pref.getString(PrefConstants.FULL_NAME.value))
        assertEquals("pat.lee@example.com", pref.getString(PrefConstants.EMAIL.value))
        assertTrue(pref.getString(PrefConstants.IMAGE.value)!!.startsWith("http"))
        assertEquals("Pat Lee", settings.requireView().findViewById<TextView>(R.id.tvProfileName).text.toString())
        assertEquals("pat.lee@example.com", settings.requireView().findViewById<TextView>(R.id.tvProfileGmail).text.toString())
        val stored = Session.api("get-profile", Session.token()).second["data"].asJsonObject
        assertEquals("Pat Lee", stored["full_name"].asString)
        assertEquals(pref.getString(PrefConstants.IMAGE.value), stored["image"].asString)
    }

    @Test
    fun changePasswordMessagesInTheCodesOrder() {
        val a = fromSettings("pw-rules@example.com", R.id.securityLayout)
        val f = Session.shown<ChangePasswordFragment>(a)
        // With every field empty, the current password is checked first.
        submit(a, f, R.string.please_enter_current_password)
        set(f, R.id.etCurrentPassword to Auth.PASSWORD)
        submit(a, f, R.string.please_enter_new_password)
        set(f, R.id.etNewPassword to "newer456")
        // "newer456" is refused by the new-password rule, while "Newer#456" passes it.
        submit(a, f, R.string.new_password_validate)
        set(f, R.id.etNewPassword to "Newer#456")
        submit(a, f, R.string.please_re_enter_confirm_password)
        set(f, R.id.et_confirm to "Other#456")
        submit(a, f, R.string.new_and_re_password_not_match_)
        set(f, R.id.etCurrentPassword to "Wrong#123", R.id.et_confirm to "Newer#456")
        f.requireView().findViewById<View>(R.id.bt_userNext).performClick()
        Session.snack(a, "The current password is incorrect.")
    }

    @Test
    fun changePasswordSavesTheNewPasswordThenLogsOut() {
        val a = fromSettings("pw-new@example.com", R.id.securityLayout)
        val f = Session.shown<ChangePasswordFragment>(a)
        set(f, R.id.etCurrentPassword to Auth.PASSWORD, R.id.etNewPassword to "Newer#456", R.id.et_confirm to "Newer#456")
        f.requireView().findViewById<View>(R.id.bt_userNext).performClick()
        Session.snack(a, "Password changed successfully.")
        // The logout starts an activity after the success message. Waiting for it keeps
        // nextStartedActivity from returning null.
        Session.wait("the logout") { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(SignInActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertFalse(pref.getBoolean(PrefConstants.IS_LOGIN.value))
        // A direct login with the new password answering 200 shows that the server stored it.
        assertEquals(200, Session.api("login", null, "email" to "pw-new@example.com", "password" to "Newer#456").first)
    }
}
