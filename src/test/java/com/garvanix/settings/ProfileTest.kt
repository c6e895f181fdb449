package com.garvanix.settings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.canhub.cropper.CropImage
import com.garvanix.R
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /** Settings' row (id) of a signed-in planner, tapped. */
    private fun fromSettings(email: String, row: Int): FragmentActivity {
        val a = Session.home(email, "planner")
        a.findViewById<View>(R.id.menu).performClick()
        Session.shown<SettingFragment>(a).requireView().findViewById<View>(row).performClick()
        return a
    }

    private fun set(f: androidx.fragment.app.Fragment, vararg fields: Pair<Int, String>) {
        for ((id, text) in fields) f.requireView().findViewById<TextView>(id).text = text
    }

    private fun submit(a: Activity, f: androidx.fragment.app.Fragment): String? {
        f.requireView().findViewById<View>(R.id.bt_userNext).performClick()
        return Auth.snack(a)
    }

    @Test
    fun editProfileMessagesInTheCodesOrder() {
        val a = fromSettings("ed-rules@example.com", R.id.profileLayout)
        val f = Session.shown<EditProfileFragment>(a)
        set(f, R.id.et_userName to "")
        assertEquals(a.getString(R.string.enter_full_name_), submit(a, f))
        set(f, R.id.et_userName to "Pat Lee", R.id.et_userEmail to "")
        assertEquals(a.getString(R.string.enter_your_email), submit(a, f))
        set(f, R.id.et_userEmail to "pat@")
        assertEquals(a.getString(R.string.please_enter_valid_email), submit(a, f))
        set(f, R.id.et_userEmail to "ed-rules@example.com", R.id.et_number to "")
        assertEquals(a.getString(R.string.enter_your_phone), submit(a, f))
    }

    @Test
    fun editProfileUploadsTheCroppedGalleryPhotoAndSavesTheNewValues() {
        val a = fromSettings("ed-photo@example.com", R.id.ll_userData)
        val f = Session.shown<EditProfileFragment>(a)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        f.requireView().findViewById<View>(R.id.ivUser).performClick()
        Auth.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_choose_from_gallery).performClick()

        val picked = File(a.cacheDir, "portrait.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val gallery = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        Auth.idle()

        val crop = shadowOf(a).nextStartedActivityForResult
        val cropped = CropImage.ActivityResult(Uri.fromFile(picked), Uri.fromFile(picked), null, null, null, 0, null, 1)
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped))
        Session.wait("the s3-upload answer") { !ShadowDialog.getLatestDialog().isShowing }

        set(f, R.id.et_userName to "Pat Lee", R.id.et_userEmail to "pat.lee@example.com", R.id.et_number to "4165550100")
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
        assertEquals(a.getString(R.string.please_enter_current_password), submit(a, f))
        set(f, R.id.etCurrentPassword to Auth.PASSWORD)
        assertEquals(a.getString(R.string.please_enter_new_password), submit(a, f))
        set(f, R.id.etNewPassword to "newer456")
        assertEquals(a.getString(R.string.new_password_validate), submit(a, f))
        set(f, R.id.etNewPassword to "Newer#456")
        assertEquals(a.getString(R.string.please_re_enter_confirm_password), submit(a, f))
        set(f, R.id.et_confirm to "Other#456")
        assertEquals(a.getString(R.string.new_and_re_password_not_match_), submit(a, f))
    }

    @Test
    fun changePasswordSavesTheNewPasswordThenLogsOut() {
        val a = fromSettings("pw-new@example.com", R.id.securityLayout)
        val f = Session.shown<ChangePasswordFragment>(a)
        set(f, R.id.etCurrentPassword to Auth.PASSWORD, R.id.etNewPassword to "Newer#456", R.id.et_confirm to "Newer#456")
        f.requireView().findViewById<View>(R.id.bt_userNext).performClick()
        Session.wait("the change-password answer") { Auth.snack(a) == "Password changed successfully." }
        Session.wait("the logout") { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(SignInActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertFalse(pref.getBoolean(PrefConstants.IS_LOGIN.value))
        assertEquals(200, Session.api("login", null, "email" to "pw-new@example.com", "password" to "Newer#456").first)
    }
}
