/*
 * Hosts a navigation host fragment, a bottom navigation bar and a shared toolbar, and picks the
 * first screen from the launch intent: a NAVIGATE_TO extra jumps straight to registration, store
 * setup or subscription, and otherwise notification extras are routed by handleIntent before the
 * toolbar, tabs and profile fetch are set up. Fragments call updateToolbarForFragment,
 * hideBottomNav, showBottomNav or hideBottomBarOnKeyboardOpen to shape the shared chrome around
 * themselves. The notification badge count is kept in SharedPref under "badge_count" and drawn
 * into a TextView held in the companion object, fed by a local broadcast receiver that is
 * registered while the activity is resumed. Back presses run through a dispatcher callback whose
 * routing depends on the stored subscription flag and on whether NAVIGATE_TO was given. Logout is
 * confirmed in a dialog, and the view model's logout result then triggers logout() after a short
 * loader.
 */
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
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.UserTypeForProfile
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.showLoader
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.ActivitySeekerMainBinding
import com.garvanix.app.MyApp
import com.garvanix.utils.Constant
import com.garvanix.view.activities.chat.ChatDetailFragment
import com.garvanix.view.activities.chat.ChatListSFragment
import com.garvanix.view.fragments.AnalyticsFragment
import com.garvanix.view.fragments.BlockedListFragment
import com.garvanix.view.fragments.BookedEventDetailFragment
import com.garvanix.view.fragments.ChangePasswordFragment
import com.garvanix.view.fragments.DigitalStoreActivity
import com.garvanix.view.fragments.EditProfileFragment
import com.garvanix.view.fragments.NotificationNewPagination
import com.garvanix.view.fragments.QuotesFragment
import com.garvanix.view.fragments.SelectOptionFragment
import com.garvanix.view.fragments.SettingFragment
import com.garvanix.view.fragments.StripeWebFragment
import com.garvanix.view.fragments.VendorRegistration
import com.garvanix.view.fragments.VendorStoreDetailFragment
import com.garvanix.view.fragments.WorkerHomeFragment
import com.garvanix.view.subscraption.SubscriptionFragment
import com.garvanix.viewModel.AuthViewModel
import com.garvanix.viewModel.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.MyUtils

@AndroidEntryPoint
class SeekerMainActivity : Hilt_SeekerMainActivity(), View.OnClickListener {

    /**
     * Assigned only in getContentView, so that method must have run before onCreate reads
     * mainBinding.root; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var mainBinding: ActivitySeekerMainBinding
    /**
     * Set in onCreate from the host fragment in the layout; the click handlers, tab listener, back
     * callback and handleIntent all rely on it being set first.
     */
    private lateinit var navController: NavController
    /**
     * Filled only by initilize, so it stays null when the activity was launched with one of the
     * NAVIGATE_TO values.
     */
    var userId: String? = null
    val user=""
    /**
     * Read by the home tab listener at click time: when true the home tab opens quotesFragment
     * instead of the home screen.
     */
    var isNotification = false;
    var numChangeFragment=1

    companion object {
        /**
         * Shared across instances so setNotificationBadgeCount can reach the badge view; until
         * initilize assigns it, badge updates only change the stored count.
         */
        var notificationCount: TextView? = null
    }

    val viewModel: AuthViewModel by viewModels()
    private val homeViewModel by viewModels<HomeViewModel>()

    private val badgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without this extra counts as 0, which hides the badge.
            val badgeCount = intent.getIntExtra("badge_count", 0)
            setNotificationBadgeCount(badgeCount)
        }
    }

    private fun applyBottomInsets() {
        applyBottomNavInsets(mainBinding.bottomAppBar)
        applyBottomNavInsets(mainBinding.bottomNav)
    }

    /**
     * mainBinding must already be inflated by getContentView here, and setContentView must come
     * before findNavController because the nav host lives in that layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mainBinding.root)
        applyBottomInsets()
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main_main)

        // Null when SharedPref has no instance; only logged here, the back callback reads the flag
        // again.
        val isUserSubscribe=  SharedPref.getInstance()?.getBoolean(AppConstants.isSubscribe)
        Log.d("SeekerMainActivity","onCreate_IsSubscribe: ${isUserSubscribe.toString()}")

        // Captured once and closed over by the back callback, so a launch with NAVIGATE_TO keeps
        // its exit behaviour for the life of the activity.
        val targetFragment = intent.getStringExtra("NAVIGATE_TO")

        // Enabled from the start, so it fully replaces default back handling; the stack is never
        // popped here, only redirected or finished.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Re-read on every press, so a subscription bought after launch changes routing
                // without recreating the activity.
                val isUserSubscribe=  SharedPref.getInstance()?.getBoolean(AppConstants.isSubscribe)

                // Only an explicit false takes this branch; a missing SharedPref (null) is treated
                // like a subscribed user. In this branch back never leaves the activity.
                if (isUserSubscribe != null && !isUserSubscribe){
                    val currentDestination = navController.currentDestination

                    // navigate updates currentDestination at once, so after redirecting from the
                    // payment page the next check also matches and clears the promo code in the
                    // same press.
                    if (currentDestination?.id == R.id.stripeWebFragment) {
                        navController.navigate(R.id.navigation_subscription)  // Navigate to subscription page
                    }

                    if (navController.currentDestination?.id == R.id.navigation_subscription){
                        SharedPref.getInstance()?.remove(AppConstants.PrefConstants.PROMO_CODE.value)
                    }

                }else{
                    val currentDestination = navController.currentDestination

                    if (currentDestination?.id == R.id.stripeWebFragment) {
                        navController.navigate(R.id.navigation_subscription)  // Navigate to subscription page
                        updateBottomNavigationSelection()  // Update the bottom navigation highlight
                    }
                    else{
                        // Without NAVIGATE_TO, back always goes home instead of exiting. With it,
                        // back goes home only from the subscription page when subscribed; e.g.
                        // launched with REGISTRATION and still on registration, the activity
                        // finishes.
                        if(targetFragment.isNullOrEmpty() || (currentDestination?.id == R.id.navigation_subscription && SharedPref.getInstance()?.getBoolean(AppConstants.isSubscribe) == true)){
                            SharedPref.getInstance()?.remove(AppConstants.PrefConstants.PROMO_CODE.value)
                            navController.navigate(R.id.navigation_home_seeker)  // Navigate to home page
                            updateBottomNavigationSelection()  // Update the bottom navigation highlight
                        }else{
                            finish()
                        }
                    }
                }
            }
        })

        // The three NAVIGATE_TO cases skip handleIntent, initilize and listeners, so the tab
        // listener, toolbar clicks, badge view and profile fetch are not set up on those paths.
        when (targetFragment) {
            AppConstants.BUNDLE_INTENT_CONSTANT.REGISTRATION.value -> {
                navController.navigate(R.id.navigation_registration)
            }
            AppConstants.BUNDLE_INTENT_CONSTANT.STORE_SETUP.value -> {
                navController.navigate(R.id.navigation_store)
            }
            AppConstants.BUNDLE_INTENT_CONSTANT.SUBS.value -> {
                navController.navigate(R.id.navigation_subscription)
            }
            else -> {
                handleIntent(intent)
                initilize()
                listeners()
            }
        }

        // Read after navigation starts; the home tab listener only consults it later, on a click.
        isNotification = intent.getBooleanExtra("isNotification", false)

        // Registered on every launch path, unlike the setup inside the when's else branch.
        logoutObservor()
    }

    /**
     * On a successful logout result, shows the loader for 500 ms, then calls logout();
     * lifecycleScope cancels the delay if the activity is destroyed first, so logout() is skipped
     * in that case.
     */
    fun logoutObservor(){
        viewModel.logoutObservor.observe(this){
            if(it.success){
                lifecycleScope.launch {
                    Log.d("LOGOUT_SUCCESS", "LOGOUT_SUCCESS")
                    showLoader(this@SeekerMainActivity)
                    delay(500L)
                    hideLoader(this@SeekerMainActivity)
                    logout()
                }
            }
        }
    }

    /**
     * Runs after initilize, so the notification button's listener set there is replaced by
     * onClick, which navigates to the same destination.
     */
    private fun listeners() {
        mainBinding.toolbar.btnNotification.setOnClickListener(this)
        mainBinding.toolbar.imgProfile.setOnClickListener(this)
        mainBinding.toolbar.tvAddressName.setOnClickListener(this)

    }

    /**
     * Runs only on the default launch path; assigns the companion badge view, wires the tabs and
     * starts the profile request.
     */
    private fun initilize() {

        checkNotificationPermission()
        // From here on setNotificationBadgeCount can show or hide the badge, not just store the
        // count.
        notificationCount = mainBinding.toolbar.dotGreenNoty
        userId = SharedPref.getInstance()?.getString(AppConstants.PrefConstants.USER_ID.value)
        mainBinding.toolbar.imgBack.visibilityGone()

        mainBinding.toolbar.btnNotification.setOnClickListener {
            navController.navigate(R.id.notificationFragment)
        }

        getProfileApi()

        // setupWithNavController installs its own item listener; the one set just below replaces
        // it, so tab navigation follows the when block while destination-to-tab syncing stays.
        setupSmoothBottomMenu()

        mainBinding.bottomNav.setOnItemSelectedListener { item ->
            Log.e("bottomNav", "bottomNav")
            // An item id not listed causes no navigation, yet the listener still returns true, so
            // that tab becomes selected.
            when (item.itemId) {


                // The home tab's menu id differs from its destination id;
                // updateBottomNavigationSelection maps navigation_home_seeker back to this item.
                R.id.navigation_home -> {
                    numChangeFragment=1
                    mainBinding.toolbar.main.visibilityVisible()
                    if (isNotification){
                        navController.navigate(R.id.quotesFragment)
                    }else{
                        navController.navigate(R.id.navigation_home_seeker)
                    }
                }

                R.id.navigation_chat_list -> {
                    navController.navigate(R.id.navigation_chat_list)
                }

                // The user tab opens the vendor store destination rather than a destination named
                // navigation_user.
                R.id.navigation_user -> {
                        navController.navigate(R.id.navigation_vendor_store)
                    mainBinding.toolbar.main.visibilityVisible()
                }



            }
            // Returning true tells the bar to mark the tapped item as selected.
            true
        }

        // Every destination change shows the bottom bar again, so a screen that needs it hidden
        // must hide it after navigating, e.g. through updateToolbarForFragment or hideBottomNav.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                else -> {
                    mainBinding.bottomNav.visibility = View.VISIBLE
                    mainBinding.corr.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * bottomNav and corr are always toggled together here, in showBottomNav, in setupToolbar and
     * in the destination listener.
     */
    fun hideBottomNav() {
        mainBinding.bottomNav.visibility = View.GONE
        mainBinding.corr.visibility = View.GONE
    }

    fun showBottomNav() {
        mainBinding.bottomNav.visibility = View.VISIBLE
        mainBinding.corr.visibility = View.VISIBLE
    }

    /**
     * Adds a layout listener to the given view's tree; every layout pass treats the keyboard as
     * open when the hidden strip exceeds 15% of the root height. Example: root 2000 px, visible
     * bottom 1200 gives 800 > 300, so the bar hides; visible bottom 1900 gives 100, so it shows.
     * Each call adds another listener.
     */
    fun hideBottomBarOnKeyboardOpen(view: View){
        val rootView = view

        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * 0.15) { // Keyboard visible
                hideBottomNav()
            } else {
                showBottomNav()
            }
        }
    }

    /**
     * Runs before initilize, and acts only when the NOTIFICATION_TYPE extra is present.
     */
    private fun handleIntent(intent: Intent) {
        Log.e("type  ", (intent.getStringExtra(Constant.NOTIFICATION_TYPE) as String?).toString())

        if (intent.getStringExtra(Constant.NOTIFICATION_TYPE) != null) {

            if (
                intent.getStringExtra(Constant.NOTIFICATION_TYPE) != null) {
                // Lowers the stored count by one, never below zero: stored 0 gives -1, clamped to
                // 0, which hides the badge. At this point this instance has not yet set
                // notificationCount, so the visible badge changes only if the companion still
                // holds an earlier view.
                if(intent.getBooleanExtra("decrement_badge", false)){
                    val badgeCount = SharedPref.getInstance()?.getInt("badge_count") ?: 0
                    val newCount = (badgeCount - 1).coerceAtLeast(0)
                    setNotificationBadgeCount(newCount)
                }
            }

            // Inside this block the type extra is non-null, so toString() yields the type itself
            // rather than "null".
            if (intent.getStringExtra(Constant.NOTIFICATION_TYPE).toString() == Constant.CHAT_REQUEST) {

                // Int extras missing from the notification are passed on as 0.
                val bundle = Bundle().apply {
                    putString(Constant.USER_DATA, intent.getStringExtra(Constant.SENDER_NOTIFICATION))
                    putInt(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, intent.getIntExtra(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, 0))
                    putInt(AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_ID.value, intent.getIntExtra(AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_ID.value, 0))
                    putString("vendor_name", intent.getStringExtra("vendor_name"))
                    putInt(AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_STATUS.value, intent.getIntExtra(AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_STATUS.value, 0))
                }

                navController.navigate(R.id.navigation_chat_detail, bundle)
            } else if (intent.getStringExtra(Constant.NOTIFICATION_TYPE).toString() == Constant.EVENT_REQUEST) {
                navController.navigate(R.id.quotesFragment)
            } else if ((intent.getStringExtra("REQUEST_ACCEPTED_MSG") as String?).toString() == "REQUEST_ACCEPTED_MSG") {
                navController.navigate(R.id.navigation_home_seeker)
            } else if (intent.getStringExtra(Constant.NOTIFICATION_TYPE)
                    .toString() == Constant.profile_comment
            ) {

                // The Intent serves only to collect extras into a Bundle. Inside its initializer,
                // intent still means the parameter, so the notification's job id is passed as the
                // USER_ID argument.
                val intent = Intent(this, EditProfileFragment::class.java)
                    .putExtra(UserTypeForProfile.TYPE.value, UserTypeForProfile.TYPE_PROVIDER.value)
                    .putExtra(
                        AppConstants.PrefConstants.USER_ID.value,
                        (intent.getStringExtra(Constant.JOB_ID_NOTIFICATION) as String?).toString()
                    )
                // Here intent is the local built above, so its extras (provider type and that id)
                // become the destination's arguments.
                navController.navigate(R.id.editProfile, intent.extras)
            }
        }
    }

    fun updateToolbarForFragment(
        fragment: Fragment,
        title: String? = null,
        showBottomNav: Boolean = true
    ) {
        // Chooses the toolbar set-up by the fragment's runtime type. title is used only by the
        // chat detail and the two Activity-named fragment cases. showBottomNav is forwarded only
        // for DigitalStoreActivity and VendorRegistration; every other case shows the bar.
        // VendorStoreDetailFragment gets no back action, so tapping the back icon does nothing.
        // Unknown fragments get the dashboard title and a share button whose action does nothing.
        when (fragment) {

            is WorkerHomeFragment -> setupToolbar(getString(R.string.dashboard))

            is AnalyticsFragment -> setupToolbar(
                getString(R.string.analytics),
                showBackIcon = true,
                backArrowClickAction = { onBackPressedDispatcher.onBackPressed() }
            )

            is SubscriptionFragment -> {
                // Same flag check as the back callback, so the toolbar and the system back agree:
                // an explicit false means no back arrow and a logout icon.
                val isUserSubscribe=  SharedPref.getInstance()?.getBoolean(AppConstants.isSubscribe)

                // Unsubscribed users get an empty back action and a logout icon.
                if (isUserSubscribe != null && !isUserSubscribe){
                    setupToolbar(
                        getString(R.string.subscription),
                        showBackIcon = false,
                        showNotificationIcon = false,
                        showLogoutIcon = true,
                        backArrowClickAction = {  }
                    )
                }else{
                    Log.d("SubscriptionFragment","Back")
                    // The back arrow mirrors the subscribed back press: clear the promo code and
                    // go home.
                    setupToolbar(
                        getString(R.string.subscription),
                        showBackIcon = true,
                        showNotificationIcon = false,
                        backArrowClickAction = {
                            SharedPref.getInstance()?.remove(AppConstants.PrefConstants.PROMO_CODE.value)
                            navController.navigate(R.id.navigation_home_seeker)// Handle back press
                        }
                    )
                }
            }

            is BlockedListFragment -> setupToolbar(
                getString(R.string.blocked_list),
                showBackIcon = true,
                backArrowClickAction = { navController.navigateUp() }
            )

            is ChatDetailFragment -> setupToolbar(
                title ?: "",
                showBackIcon = true,
                showToolbar = false,
                backArrowClickAction = { navController.navigateUp() }
            )

            is CMSActivity -> setupToolbar(
                title ?: getString(R.string.chat),
                showBackIcon = true,
                showToolbar = false,
                backArrowClickAction = { navController.navigateUp() }
            )

            is DigitalStoreActivity -> setupToolbar(
                title ?: getString(R.string.chat),
                showBackIcon = false,
                showToolbar = false,
                backArrowClickAction = { navController.navigateUp() },
                showBottomNav = showBottomNav
            )

            is SelectOptionFragment -> setupToolbar(
                getString(R.string.select_option),
                showBackIcon = true,
                backArrowClickAction = { navController.navigateUp() }
            )


            is VendorRegistration -> setupToolbar(
                getString(R.string.select_option),
                showBackIcon = true,
                showToolbar = false,
                backArrowClickAction = { navController.navigateUp() },
                showBottomNav = showBottomNav
            )


            is ChangePasswordFragment -> setupToolbar(
                getString(R.string.change_password),
                showBackIcon = true,
                backArrowClickAction = { navController.navigateUp() }
            )

            is BookedEventDetailFragment -> setupToolbar(
                "Event",
                showBackIcon = true,
                backArrowClickAction = { onBackPressedDispatcher.onBackPressed() }
            )

            is SettingFragment -> setupToolbar(
                getString(R.string.setting),
                showBackIcon = true,
                backArrowClickAction = { onBackPressedDispatcher.onBackPressed() }
            )

            is QuotesFragment -> setupToolbar(
                getString(R.string.quotes),
                showBackIcon = true,
                backArrowClickAction = { navController.popBackStack() }
            )

            is ChatListSFragment -> setupToolbar(
                getString(R.string.messages_),
                backArrowClickAction = { onBackPressedDispatcher.onBackPressed() }
            )

            is EditProfileFragment -> setupToolbar(
                getString(R.string.edit_profile),
                showBackIcon = true,
                backArrowClickAction = { navController.navigateUp() }
            )

            is VendorStoreDetailFragment -> setupToolbar(
                getString(R.string.your_store),
                showBackIcon = false,
            )

            is NotificationNewPagination -> setupToolbar(
                getString(R.string.notifications),
                showBackIcon = true,
                showNotificationIcon = false,
                backArrowClickAction = { navController.navigateUp() }
            )

            is StripeWebFragment -> setupToolbar(
                getString(R.string.payment),
                showBackIcon = true,
                showNotificationIcon = false,
                backArrowClickAction = { navController.navigate(R.id.navigation_subscription) }
            )

            else -> setupToolbar(getString(R.string.dashboard), showShareIcon = true,
                shareClickAction = {} )
        }
    }

    /**
     * Resets every toolbar toggle on each call so nothing carries over from the previous screen;
     * only the title is always set.
     */
    private fun setupToolbar(
        title: String,
        showBackIcon: Boolean = false,
        showShareIcon: Boolean = false,
        showToolbar: Boolean = true,
        showNotificationIcon: Boolean = true,
        showLogoutIcon: Boolean = false,
        backArrowClickAction: (() -> Unit)? = null,
        shareClickAction: (() -> Unit)? = null,
        showBottomNav: Boolean = true
    ) {
        // The title is set even when showToolbar is false and the toolbar is hidden.
        mainBinding.toolbar.titleTV.text = title


        if (showToolbar) {
            mainBinding.toolbar.mainCL.visibilityVisible()
        } else {
            mainBinding.toolbar.mainCL.visibilityGone()
        }

        if (showBottomNav) {
            mainBinding.bottomNav.visibility = View.VISIBLE
            mainBinding.corr.visibility = View.VISIBLE
        } else {
            mainBinding.bottomNav.visibility = View.GONE
            mainBinding.corr.visibility = View.GONE
        }

        if (showBackIcon) {
            mainBinding.toolbar.imgBack.visibilityVisible()
        } else {
            mainBinding.toolbar.imgBack.visibilityGone()
        }

        // Replaced on every call, even while the icon is hidden; a null action makes a tap a
        // no-op.
        mainBinding.toolbar.imgBack.setOnClickListener {
            backArrowClickAction?.invoke()
        }

      // The share listener is replaced only when the button is shown; when hidden it keeps its
      // last listener.
      if (showShareIcon) {
            mainBinding.toolbar.btnFav.visibilityVisible()

            mainBinding.toolbar.btnFav.setOnClickListener {
                // icon names the clicked view and is not used.
                icon -> shareClickAction?.invoke()
            }

    } else {
        mainBinding.toolbar.btnFav.visibilityGone()
    }

        if (showNotificationIcon) {
            mainBinding.toolbar.btnNotification.visibilityVisible()
        } else {
            mainBinding.toolbar.btnNotification.visibilityGone()
        }

        if (showLogoutIcon) {
            mainBinding.toolbar.ivLogout.visibilityVisible()

            // Sends the tap to onClick, which asks for confirmation before logging out.
            mainBinding.toolbar.ivLogout.setOnClickListener(this)

        } else {
            mainBinding.toolbar.ivLogout.visibilityGone()
        }
    }

    /**
     * Called after the back callback navigates and on resume, so the highlighted tab matches the
     * current destination. Setting isChecked on the menu item does not fire the tab listener, so
     * nothing navigates again.
     */
    private fun updateBottomNavigationSelection() {
        Log.e("bottomNav", "updateBottomNavigationSelection")
        when (navController.currentDestination?.id) {
            R.id.navigation_home_seeker -> mainBinding.bottomNav.menu.findItem(
                R.id.navigation_home)?.isChecked = true // Update based on destination
            R.id.navigation_heart -> mainBinding.bottomNav.menu.findItem(
                R.id.navigation_heart)?.isChecked = true
            R.id.navigation_chat_list -> mainBinding.bottomNav.menu.findItem(
                R.id.navigation_chat_list)?.isChecked = true
            R.id.navigation_user -> mainBinding.bottomNav.menu.findItem(
                R.id.navigation_user)?.isChecked = true
            else -> mainBinding.bottomNav.selectedItemId = -1 // Deselect all items
        }
    }


    /**
     * Starts the request, then observes the result; each field that is non-null on success
     * overwrites its stored preference, and null fields leave the old value.
     */
    private fun getProfileApi() {
        viewModel.getProfile()
        viewModel.getProfileLiveData.observe(this) {
            if (it.success) {
                it.data.full_name?.let { it1 ->
                    SharedPref.getInstance()?.putString(
                        AppConstants.PrefConstants.FULL_NAME.value,
                        it1
                    )
                }
                it.data.email?.let { it1 ->
                    SharedPref.getInstance()?.putString(
                        AppConstants.PrefConstants.EMAIL.value,
                        it1
                    )
                }
                it.data.image?.let { it1 ->
                    SharedPref.getInstance()?.putString(
                        AppConstants.PrefConstants.IMAGE.value,
                        it1
                    )
                }
                it.data.phone?.let { it1 ->
                    SharedPref.getInstance()?.putString(
                        AppConstants.PrefConstants.PHONE.value,
                        it1
                    )
                }
                // user_type must be non-null on a successful response; !! throws otherwise.
                MyApp.prefHelper?.put(
                    AppConstants.PrefConstants.USER_TYPE.value,
                    it.data.user_type!!
                )
                // The badge value from the profile is only logged; the stored badge count is not
                // changed here.
                Log.e("badgeCount", it.badge.toString())
            }
        }
    }


    /**
     * Stores the count first, so the value survives even when no badge view is attached yet. 0
     * hides the badge, and any other value is shown as text, e.g. 3 shows "3".
     */
    fun setNotificationBadgeCount(badgeCount: Int) {
        SharedPref.getInstance()?.putInt("badge_count", badgeCount)

        if (badgeCount == 0) {
            notificationCount?.let {
                it.visibilityGone()
            }
        } else {
            notificationCount?.let {
                it.visibilityVisible()
            }
            notificationCount?.text = badgeCount.toString()
        }
    }

    private fun setupSmoothBottomMenu() {
        // Also keeps the checked tab in step with destination changes; its item listener is
        // replaced in initilize.
        mainBinding.bottomNav.setupWithNavController(navController)

    }


    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default handling when the nav graph has nothing to navigate up to.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun getContentView(): ViewBinding {
        // This is the only place mainBinding is assigned.
        mainBinding = ActivitySeekerMainBinding.inflate(layoutInflater)
        return mainBinding
    }

    override fun createViewModel(): BaseViewModel {
        // The base class receives the home view model; profile and logout go through the
        // AuthViewModel in viewModel.
        return homeViewModel
    }

    override fun onClick(it: View?) {
        when (it?.id) {
            R.id.btnNotification -> {
                navController.navigate(R.id.notificationFragment)
            }

            R.id.ivLogout -> {
                // Only the confirm button calls logout; its result reaches the observer set in
                // logoutObservor.
                MyUtils.eventDialog(this,
                    getString(R.string.are_you_sure_logout),
                    getString(R.string.app_name),
                    getString(R.string.yes_s),
                    getString(R.string.no_s),
                    onBackData = { viewModel.logout() },
                    onBackData1 = { })
            }

            R.id.imgProfile -> {
                // The Intent exists only to build the argument Bundle: self profile type plus the
                // stored user id.
                navController.navigate(R.id.editProfile,
                    Intent(this, EditProfileFragment::class.java).putExtra(
                        UserTypeForProfile.TYPE.value,
                        UserTypeForProfile.TYPE_SELF.value
                    )
                        .putExtra(
                            AppConstants.PrefConstants.USER_ID.value, SharedPref.getInstance()
                                ?.getString(AppConstants.PrefConstants.USER_ID.value)
                        ).extras

                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the tab highlight with whatever destination is current on return.
        updateBottomNavigationSelection()
        val filter = IntentFilter("com.garvanix.UPDATE_BADGE")
        // Registers a copy of filter; it is unregistered only in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(badgeReceiver,
            IntentFilter(filter)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every registration of this receiver with the local broadcast manager.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(badgeReceiver)
    }

}
