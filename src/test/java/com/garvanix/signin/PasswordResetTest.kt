/*
 * Follows password recovery across ForgotPasswordActivity, OtpVerifyActivity,
 * ResetPasswordActivity and SignInActivity, each built from the intent the previous one started,
 * as taken by Auth.started. The first test needs a backend account and reads the mailed codes
 * through Auth.code. The second uses no account and checks each screen's messages in the order its
 * validation reports them.
 */
package com.garvanix.signin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.signin.Auth.click
import com.garvanix.signin.Auth.fill
import com.garvanix.signin.Auth.snack
import com.garvanix.signin.Auth.started
import com.garvanix.view.activities.ForgotPasswordActivity
import com.garvanix.view.activities.MainActivity
import com.garvanix.view.activities.OtpVerifyActivity
import com.garvanix.view.activities.ResetPasswordActivity
import com.garvanix.view.activities.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {
    @get:Rule val quiet = QuietBetweenTests()
    private val email = "rae@example.com"
    private val newPassword = "Fresh#456"

    private fun forgot() = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()

    /**
     * Enters the whole code in the first EditText child of the otv_text container.
     */
    private fun otp(a: OtpVerifyActivity, code: String) =
        (a.findViewById<ViewGroup>(R.id.otv_text).getChildAt(0) as EditText).setText(code)

    @Test
    fun forgotThenCodeWithResendThenResetThenSignInWithTheNewPassword() {
        Auth.account(email, "planner")
        val f = forgot()
        fill(f, R.id.etEmail to email)
        click(f, R.id.bt_recover)
        val o = Robolectric.buildActivity(OtpVerifyActivity::class.java, started(f)).setup().get()

        val first = Auth.code(email)
        // Moves the main looper's clock on 60 seconds so the resend link becomes visible without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals(View.VISIBLE, o.findViewById<View>(R.id.tv_resend).visibility)
        click(o, R.id.tv_resend)
        Auth.waitUntil("the new code") { o.findViewById<View>(R.id.tv_resend).visibility == View.GONE }
        // Auth.code reads the last mail, so after the resend it returns the new code, which must
        // differ from the first.
        assertNotEquals(first, Auth.code(email))
        otp(o, Auth.code(email))
        click(o, R.id.bt_verify)
        val r = Robolectric.buildActivity(ResetPasswordActivity::class.java, started(o)).setup().get()

        fill(r, R.id.etPassword to newPassword, R.id.et_confirm to newPassword)
        click(r, R.id.bt_save)
        // Each pass idles two seconds of looper time so delayed work after saving can run;
        // waitUntil's 20-second wall-clock limit still applies.
        Auth.waitUntil("the reset") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); shadowOf(r).peekNextStartedActivity() != null }
        val s = Robolectric.buildActivity(SignInActivity::class.java, started(r)).setup().get()
        fill(s, R.id.etEmail to email, R.id.etPassword to newPassword)
        click(s, R.id.bt_signin)
        assertEquals(MainActivity::class.java.name, started(s).component?.className)
    }

    @Test
    fun emailCodeAndPasswordMessagesInTheCodesOrder() {
        val f = forgot()
        click(f, R.id.bt_recover)
        snack(f, f.getString(R.string.enter_your_email))
        fill(f, R.id.etEmail to "rae@")
        click(f, R.id.bt_recover)
        snack(f, f.getString(R.string.please_enter_valid_email))

        val o = Robolectric.buildActivity(OtpVerifyActivity::class.java).setup().get()
        click(o, R.id.bt_verify)
        snack(o, o.getString(R.string.please_enter_verification_code))
        // Three digits make a code that is present but not accepted.
        otp(o, "123")
        click(o, R.id.bt_verify)
        snack(o, o.getString(R.string.please_enter_valid_otp))

        val r = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        // Each entry is ((field id, text), message): a save is expected to show the message, then
        // the field is filled to get past it, e.g. an empty password gives enter_your_password,
        // then "weakpass" gives new_password_validate.
        for ((field, message) in listOf(
            R.id.etPassword to "weakpass" to R.string.enter_your_password,
            R.id.etPassword to newPassword to R.string.new_password_validate,
            R.id.et_confirm to "Other#456" to R.string.please_re_enter_confirm_password,
        )) {
            click(r, R.id.bt_save)
            snack(r, r.getString(message))
            fill(r, field)
        }
        // All fields are now filled, but the confirmation differs from the password.
        click(r, R.id.bt_save)
        snack(r, r.getString(R.string.new_and_re_password_not_match))
    }
}
