package com.garvanix.view.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.ActivityMainBinding
import com.garvanix.utils.Constant
import com.garvanix.view.activities.chat.ChatDetailFragment
import com.garvanix.viewModel.AuthViewModel
import com.garvanix.viewModel.HomeViewModel
import com.garvanix.viewModel.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The planner's home. Planner screens run in its nav host and set its toolbar through
 * updateToolbarForFragment; the bottom bar follows the nav controller.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), View.OnClickListener {

    private lateinit var mainBinding: ActivityMainBinding
    private lateinit var navController: NavController

    companion object {
        /**
         * Set in onCreate to the toolbar badge of the activity created last;
         * setNotificationBadgeCount writes to it. Null means only the stored count changes.
         */
        var notificationCount: TextView? = null
    }

    val sharedViewModel: SharedViewModel by viewModels()
    val viewModel: AuthViewModel by viewModels()
    private val homeViewModel by viewModels<HomeViewModel>()

    private val badgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing badge_count extra counts as 0, which hides the badge.
            setNotificationBadgeCount(intent.getIntExtra("badge_count", 0))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mainBinding must already be set by getContentView. As a lateinit, it throws if read
        // before that.
        setContentView(mainBinding.root)
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main_main)

        notificationCount = mainBinding.toolbar.dotGreenNoty
        mainBinding.bottomNav.setupWithNavController(navController)
        // Every destination change shows the bottom bar again and hides the toolbar; a screen
        // sets both after this listener has fired (in its onResume). Screens that never call
        // updateToolbarForFragment (create event) show only their own toolbar.
        navController.addOnDestinationChangedListener { _, _, _ ->
            showBottomNav()
            mainBinding.toolbar.root.visibilityGone()
        }

        mainBinding.toolbar.imgBack.setOnClickListener(this)
        mainBinding.toolbar.menu.setOnClickListener(this)
        mainBinding.toolbar.btnChat.setOnClickListener(this)
        mainBinding.toolbar.btnNotification.setOnClickListener(this)
        mainBinding.toolbar.imgProfile.setOnClickListener(this)

        handleIntent(intent)
        getProfileApi()
    }

    private fun handleIntent(intent: Intent) {
        // Only intents carrying a notification type are handled; any other intent returns here.
        val type = intent.getStringExtra(Constant.NOTIFICATION_TYPE) ?: return
        if (intent.getBooleanExtra("decrement_badge", false)) {
            // The stored count minus one, kept at 0 or more: 3 becomes 2, and 0 stays 0.
            val badgeCount = SharedPref.getInstance()?.getInt("badge_count") ?: 0
            setNotificationBadgeCount((badgeCount - 1).coerceAtLeast(0))
        }
        if (type == Constant.CHAT_REQUEST) {
            val bundle = Bundle().apply {
                putString(Constant.USER_DATA, intent.getStringExtra(Constant.SENDER_NOTIFICATION))
                // Missing event, booking or status extras are passed on as 0.
                putInt(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, intent.getIntExtra(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, 0))
                putInt(AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_ID.value, intent.getIntExtra(AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_ID.value, 0))
                putString("vendor_name", intent.getStringExtra("vendor_name"))
                putInt(AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_STATUS.value, intent.getIntExtra(AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_STATUS.value, 0))
            }
            navController.navigate(R.id.navigation_chat_detail, bundle)
        }
    }

    fun hideBottomNav() {
        // corr is hidden and shown together with the bar, so the two always match.
        mainBinding.bottomNav.visibility = View.GONE
        mainBinding.corr.visibility = View.GONE
    }

    fun showBottomNav() {
        mainBinding.bottomNav.visibility = View.VISIBLE
        mainBinding.corr.visibility = View.VISIBLE
    }

    /**
     * Hides the bottom bar while the keyboard covers more than 15% of the screen and the view is
     * still shown. The screens that call this hide the bar themselves, and a destination change
     * shows it again, so closing the keyboard leaves the bar as it is.
     */
    fun hideBottomBarOnKeyboardOpen(view: View) {
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight = view.rootView.height
            val keypadHeight = screenHeight - r.bottom
            // Example: with a 2000 px root and a visible frame ending at 1400, the keyboard is 600
            // px, which is over 300, so the bar hides.
            if (view.isAttachedToWindow && keypadHeight > screenHeight * 0.15) hideBottomNav()
        }
    }

    /**
     * Each planner screen calls this from onResume. The title goes next to the profile picture;
     * isShowMenu is the home toolbar (menu, profile, chat and notifications). Every call resets all
     * toolbar views, so nothing carries over from the previous screen.
     */
    fun updateToolbarForFragment(
        fragment: Fragment,
        title: String? = null,
        showBack: Boolean = false,
        isChatVisibility: Boolean = false,
        isShowMenu: Boolean = false,
        hideToolbar: Boolean = false,
        hideTabs: Boolean = false,
        isNotificationOn: Boolean = false
    ) {
        Log.d("MainActivity", "updateToolbarForFragment ${fragment.javaClass.simpleName}")
        val toolbar = mainBinding.toolbar
        // The chat screen has its own toolbar, as on the vendor side.
        if (hideToolbar || fragment is ChatDetailFragment) toolbar.root.visibilityGone() else toolbar.root.visibilityVisible()
        // This only hides; the destination listener is what shows the bar again.
        if (hideTabs) hideBottomNav()
        if (showBack) toolbar.imgBack.visibilityVisible() else toolbar.imgBack.visibilityGone()
        if (isShowMenu) toolbar.menu.visibilityVisible() else toolbar.menu.visibilityGone()
        if (isShowMenu) toolbar.imgProfile.visibilityVisible() else toolbar.imgProfile.visibilityGone()
        if (isShowMenu || isChatVisibility) toolbar.btnChat.visibilityVisible() else toolbar.btnChat.visibilityGone()
        if (isShowMenu || isNotificationOn) toolbar.btnNotification.visibilityVisible() else toolbar.btnNotification.visibilityGone()
        // ivLoc is hidden on every planner screen.
        toolbar.ivLoc.visibilityGone()
        // A null title clears the previous screen's text.
        toolbar.tvAddressName.text = title ?: ""
    }

    /**
     * The count is stored before the view is updated, so it survives even when the badge view is
     * not bound. 0 hides the badge.
     */
    fun setNotificationBadgeCount(badgeCount: Int) {
        SharedPref.getInstance()?.putInt("badge_count", badgeCount)
        // Only exactly 0 hides the badge; any other value, negative included, is shown as text.
        if (badgeCount == 0) {
            notificationCount?.visibilityGone()
        } else {
            notificationCount?.visibilityVisible()
            notificationCount?.text = badgeCount.toString()
        }
    }

    private fun getProfileApi() {
        viewModel.getProfile()
        // The observer is tied to this activity's lifecycle. Only non-null fields overwrite the
        // stored values, so a missing field keeps the old value.
        viewModel.getProfileLiveData.observe(this) {
            if (it.success) {
                it.data.full_name?.let { name ->
                    SharedPref.getInstance()?.putString(AppConstants.PrefConstants.FULL_NAME.value, name)
                }
                it.data.email?.let { email ->
                    SharedPref.getInstance()?.putString(AppConstants.PrefConstants.EMAIL.value, email)
                }
                it.data.image?.let { image ->
                    SharedPref.getInstance()?.putString(AppConstants.PrefConstants.IMAGE.value, image)
                }
                it.data.phone?.let { phone ->
                    SharedPref.getInstance()?.putString(AppConstants.PrefConstants.PHONE.value, phone)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view or an id not listed here does nothing.
        when (v?.id) {
            R.id.imgBack -> onBackPressedDispatcher.onBackPressed()
            R.id.menu -> navController.navigate(R.id.navigation_setting)
            R.id.btnChat -> navController.navigate(R.id.navigation_chat_list)
            R.id.btnNotification -> navController.navigate(R.id.notificationFragment)
            R.id.imgProfile -> navController.navigate(R.id.editProfile)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default handling when the nav controller has no destination to go up
        // to.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun getContentView(): ViewBinding {
        // Sets mainBinding, which onCreate reads; this must run before setContentView there.
        mainBinding = ActivityMainBinding.inflate(layoutInflater)
        return mainBinding
    }

    override fun createViewModel(): BaseViewModel {
        // homeViewModel, not the AuthViewModel, is the one handed back.
        return homeViewModel
    }

    override fun onResume() {
        super.onResume()
        // Registered only between onResume and onPause, so badge updates sent while the activity
        // is paused are not received.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(badgeReceiver, IntentFilter("com.garvanix.UPDATE_BADGE"))
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(badgeReceiver)
    }
}
