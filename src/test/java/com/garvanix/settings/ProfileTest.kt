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
import com.canhub.cropper.CropImageActivity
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
import org.robolectric.shadows.ShadowActivity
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

    /** Taps the screen's button and waits for the message with the string res. */
    private fun submit(a: Activity, f: androidx.fragment.app.Fragment, message: Int) {
        f.requireView().findViewById<View>(R.id.bt_userNext).performClick()
        Session.snack(a, a.getString(message))
    }

    /** The newest activity the screen started for a result that matches (older ones are passed over). */
    private fun launched(a: Activity, match: (Intent) -> Boolean): ShadowActivity.IntentForResult {
        while (true) shadowOf(a).nextStartedActivityForResult!!.let { if (match(it.intent)) return it }
    }



    @Test
    fun changePasswordMessagesInTheCodesOrder() {
        val a = fromSettings("pw-rules@example.com", R.id.securityLayout)
        val f = Session.shown<ChangePasswordFragment>(a)
        submit(a, f, R.string.please_enter_current_password)
        set(f, R.id.etCurrentPassword to Auth.PASSWORD)
        submit(a, f, R.string.please_enter_new_password)
        set(f, R.id.etNewPassword to "newer456")
        submit(a, f, R.string.new_password_validate)
        set(f, R.id.etNewPassword to "Newer#456")
        submit(a, f, R.string.please_re_enter_confirm_password)
        set(f, R.id.et_confirm to "Other#456")
        submit(a, f, R.string.new_and_re_password_not_match_)
    }

    @Test
    fun changePasswordSavesTheNewPasswordThenLogsOut() {
        val a = fromSettings("pw-new@example.com", R.id.securityLayout)
        val f = Session.shown<ChangePasswordFragment>(a)
        set(f, R.id.etCurrentPassword to Auth.PASSWORD, R.id.etNewPassword to "Newer#456", R.id.et_confirm to "Newer#456")
        f.requireView().findViewById<View>(R.id.bt_userNext).performClick()
        Session.snack(a, "Password changed successfully.")
        Session.wait("the logout") { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(SignInActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertFalse(pref.getBoolean(PrefConstants.IS_LOGIN.value))
        assertEquals(200, Session.api("login", null, "email" to "pw-new@example.com", "password" to "Newer#456").first)
    }
}
