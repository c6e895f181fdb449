package com.garvanix

import android.os.Looper
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Keeps one test's leftovers out of the next in the shared sandbox: each test starts with a fresh snackbar
 * queue (Material's SnackbarManager is a static that Robolectric doesn't reset, and a snackbar left current by
 * an earlier test holds back every new one), and ends once the replies still on their way from the stand-ins
 * have run on the main looper, so none lands while the next test's application is being set up.
 */
class QuietBetweenTests : ExternalResource() {
    override fun before() = freshSnackbarQueue()

    override fun after() {
        // Three rounds of a real 100 ms sleep and then an idle, 300 ms in all, so a reply posted
        // during one round still runs in the next.
        repeat(3) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    companion object {
        /** The next snackbar shows at once, without waiting in line behind the one on screen. */
        fun freshSnackbarQueue() {
            // This nulls the private static through reflection, so a rename of that field in the
            // Material library breaks every test.
            Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
                .apply { isAccessible = true }.set(null, null)
        }
    }
}
