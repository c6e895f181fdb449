package com.garvanix.vendor

import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.garvanix.R
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.view.fragments.BookedEventDetailFragment
import com.garvanix.view.fragments.WorkerHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 1: the vendor's home (current bookings, paged), a booking's detail, chat with its planner. */
@RunWith(RobolectricTestRunner::class)
class VendorHomeTest {


    @Test
    fun vendorWithoutSubscriptionIsSentToTheSubscriptionScreen() = VendorWorld().use { world ->
        world.signIn(world.account("vendor", "Una Unsubscribed"), plan = "-1", subscribed = false)
        val activity = Robolectric.buildActivity(SeekerMainActivity::class.java).setup().get()
        idleUntil("the subscription screen") {
            activity.screen()?.findNavController()?.currentDestination?.id == R.id.navigation_subscription
        }
    }
}

private fun shadowIdle() = idleUntil("a quiet main looper") { true }
