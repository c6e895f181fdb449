/*
 * Exercises SignupActivity for a planner: a full sign-up with a gallery photo passed through the
 * cropper, the form's messages in the order its checks report them, and the terms link. The photo
 * flow is answered by hand. Each started-for-result intent gets a result built in the test, and
 * only then is the form filled and sent to the backend.
 */
package com.garvanix.signin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import com.canhub.cropper.CropImage
import com.garvanix.QuietBetweenTests
import com.garvanix.R
import com.garvanix.base.utils.AppConstants.PrefConstants
import com.garvanix.signin.Auth.click
import com.garvanix.signin.Auth.fill
import com.garvanix.signin.Auth.pref
import com.garvanix.signin.Auth.snack
import com.garvanix.signin.Auth.started
import com.garvanix.view.activities.OtpVerifyActivity
import com.garvanix.view.activities.SignupActivity
import com.garvanix.view.activities.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SignupTest {
    @get:Rule val quiet = QuietBetweenTests()
    private lateinit var a: Activity

    @Before
    fun open() {
        // Auth.role sets the base URL property and the stored role before the activity is built,
        // so the activity finds both.
        Auth.role("planner")
        a = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
    }

    @Test
    fun signupSendsTheFormWithACroppedGalleryPhotoThenAsksForTheEmailCode() {
        shadowOf(a.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        click(a, R.id.ivUser)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_choose_from_gallery).performClick()
        val photo = File(a.cacheDir, "face.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The gallery pick is answered with the PNG's file Uri; the activity then starts the
        // cropper, whose result below names the same file as its cropped content.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val cropped = CropImage.ActivityResult(null, Uri.fromFile(photo), null, FloatArray(8), Rect(), 0, Rect(), 1)
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped))
        // Clears leftover starts so started(a) sees only the intent sent after sign-up.
        shadowOf(a).clearNextStartedActivities()

        fill(a, R.id.etName to "Pat Planner", R.id.etEmail to "new@example.com", R.id.etPhoneNumber to "4165551234", R.id.etPassword to Auth.PASSWORD)
        // The field shows the number with dashes, while the stored PHONE below keeps the ten
        // digits.
        assertEquals("416-555-1234", a.findViewById<TextView>(R.id.etPhoneNumber).text.toString())
        a.findViewById<CheckBox>(R.id.checkBoxTerms).isChecked = true
        click(a, R.id.bt_signup)

        assertEquals(OtpVerifyActivity::class.java.name, started(a).component?.className)
        assertEquals("4165551234", pref.getString(PrefConstants.PHONE.value))
        // The IMAGE preference starting with the server's uploads path shows the photo was
        // uploaded with the form.
        assertTrue(pref.getString(PrefConstants.IMAGE.value)!!.startsWith(Auth.server.rootUrl() + "uploads/"))
    }

    @Test
    fun signupMessagesInTheCodesOrder() {
        // Each step's message is what a click shows before that field is filled. For example, with
        // all fields empty the first click asks for the full name; "pat@" is entered later and
        // gets please_enter_valid_email on the next pass.
        val steps = listOf(
            R.id.etName to "Pat" to R.string.please_enter_full_name,
            R.id.etEmail to "pat@" to R.string.enter_your_email,
            R.id.etEmail to "pat@example.com" to R.string.please_enter_valid_email,
            R.id.etPhoneNumber to "4165551234" to R.string.enter_your_phone,
            R.id.etPassword to "weakpass" to R.string.enter_your_password,
            R.id.etPassword to Auth.PASSWORD to R.string.password_validate,
        )
        for ((field, message) in steps) {
            click(a, R.id.bt_signup)
            snack(a, a.getString(message))
            fill(a, field)
        }
        // Every field is valid now, leaving only the unticked terms box.
        click(a, R.id.bt_signup)
        snack(a, a.getString(R.string.please_accept_terms_conditions))
    }

    @Test
    fun termsLinkOpensTheWebViewWithItsTitleAndUrl() {
        val terms = a.findViewById<TextView>(R.id.tvTerms)
        val text = terms.text as Spanned
        val at = text.indexOf("Terms of Use")
        // Takes the span covering the first character of "Terms of Use"; single() fails if none or
        // several spans lie there.
        text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(terms)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        assertEquals(a.getString(R.string.terms_conditions), web.findViewById<TextView>(R.id.titleTV).text.toString())
        assertEquals("https://legal-pages.example/terms-of-service/", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
