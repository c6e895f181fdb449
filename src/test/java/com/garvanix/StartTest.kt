/*
 * Checks a cold start. The splash activity, once its timed work runs on the main looper, starts
 * onboarding, and onboarding must show both role buttons with visible, non-blank text.
 */
package com.garvanix

import android.os.Looper
import android.view.View
import android.widget.Button
import com.garvanix.view.activities.OnboardingActivity
import com.garvanix.view.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val quiet = QuietBetweenTests()

    @Test
    fun freshStartReachesOnboardingWithBothRoleButtons() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper clock by 2100 ms so work the splash posted with a delay runs;
        // nextStartedActivity is read only after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        // Onboarding is built from the very intent the splash started, so any extras the splash
        // put on it reach onboarding as they would on a device.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        // Each role button must be both visible and labelled; a blank label fails even when the
        // button is shown.
        for (id in listOf(R.id.bt_Event_Vendors, R.id.bt_Party_Vendors)) {
            val button = onboarding.findViewById<Button>(id)
            assertEquals(View.VISIBLE, button.visibility)
            assertTrue(button.text.isNotBlank())
        }
    }
}
