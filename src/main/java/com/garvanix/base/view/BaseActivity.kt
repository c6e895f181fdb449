package com.garvanix.base.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.garvanix.base.BaseViewModel
import com.garvanix.base.LiveActions
import com.garvanix.base.LiveUiEvent
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.showLoader
import com.garvanix.model.BaseResponseModel
import com.garvanix.view.activities.MainActivity
import com.garvanix.view.activities.OtpVerifyActivity
import com.garvanix.view.activities.SeekerMainActivity
import unnamed.MyUtils
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.garvanix.view.activities.SignInActivity
import com.google.android.gms.location.FusedLocationProviderClient

/**
 * Base of the app's activities: onCreate asks the subclass for its binding (getContentView) and its
 * view model (createViewModel) before the subclass's own onCreate code runs, then observes that view
 * model's uiLiveEvent (onLiveEvent).
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set in onCreate. It stays null when createViewModel returns null.
     */
    protected var baseViewModel: BaseViewModel? = null

    abstract fun getContentView(): ViewBinding

    abstract fun createViewModel(): BaseViewModel?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called for its effect only; the binding it returns is not kept here.
        getContentView()
        baseViewModel = createViewModel()
        // With this activity as owner, events arrive only while it is started, and the observer is
        // dropped on destroy.
        baseViewModel?.uiLiveEvent?.observe(this) { onLiveEvent(it) }
    }

    /**
     * The view model's loader, error and sign-in/sign-up events. A subclass that needs another event
     * overrides this and calls super. BaseFragment hands its view model's events here too.
     */
    open fun onLiveEvent(action: LiveActions<*>?) {
        // A null action falls to else and is ignored.
        when (action?.liveActionEvent) {
            LiveUiEvent.SHOW_LOADER -> showLoader(this)
            LiveUiEvent.HIDE_LOADER -> hideLoader(this)
            LiveUiEvent.SHOW_ERROR -> {
                hideLoader(this)
                MyUtils.showSnackBar(this, (action.liveActionValue as? BaseResponseModel)?.message.toString())
            }
            LiveUiEvent.SNACKBAR -> MyUtils.showSnackBar(this, action.liveActionValue.toString())
            // A refused session (401): sign in again.
            LiveUiEvent.OPEN_LOGIN -> { hideLoader(this); logout() }
            // The session is stored before these are posted: the home of the stored role.
            LiveUiEvent.LOGIN_SUCCESS -> {
                hideLoader(this)
                startActivity(homeIntent())
                // finishAffinity closes the screens below in this task, so back from home does not
                // return to sign-in.
                finishAffinity()
            }
            // The emailed code (token and email stored with the session) is verified next.
            LiveUiEvent.SIGN_UP_SUCCESS -> {
                hideLoader(this)
                // This screen is not finished, so back from verification returns to it.
                startActivity(Intent(this, OtpVerifyActivity::class.java))
            }
            else -> {}
        }
    }

    /**
     * The home of the stored role. A vendor whose registration or store the sign-in reported
     * unfinished opens that setup page first (NAVIGATE_TO), registration before the store.
     */
    fun homeIntent(): Intent {
        val pref = SharedPref.getInstance()
        // A planner goes straight to MainActivity; the vendor completion flags are not read.
        if (pref?.getString(AppConstants.PrefConstants.USER_TYPE.value) == AppConstants.USER_TYPE.PLANNER.value) return Intent(this, MainActivity::class.java)
        val target = when {
            // With no store, null != 1 holds and registration is chosen; that is also why pref is
            // non-null on the next line. A flag never stored reads 0.
            pref?.getInt(AppConstants.PrefConstants.IS_VENDOR_COMPLETE.value) != 1 -> AppConstants.BUNDLE_INTENT_CONSTANT.REGISTRATION.value
            pref.getInt(AppConstants.PrefConstants.IS_STORE_FRONT_COMPLETE.value) != 1 -> AppConstants.BUNDLE_INTENT_CONSTANT.STORE_SETUP.value
            else -> null
        }
        // When both are complete, target is null and the extra reads back as null.
        return Intent(this, SeekerMainActivity::class.java).putExtra(AppConstants.NAV_TO, target)
    }

    fun hideKeyboard() {
        // Falls back to the decor view when nothing has focus; its window token still closes this
        // window's keyboard.
        val view = currentFocus ?: window.decorView
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Members the vendor screens call on their host (SeekerMainActivity, VendorRegistration).

    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    fun setFusedLocationProviderClient(client: FusedLocationProviderClient) {
        fusedLocationProviderClient = client
    }

    /** Ends the session: drops the stored login and token and opens sign-in as a new task. */
    fun logout() {
        // Only these two keys are dropped; the role and vendor flags stay stored.
        SharedPref.getInstance()?.putBoolean(AppConstants.PrefConstants.IS_LOGIN.value, false)
        SharedPref.getInstance()?.remove(AppConstants.PrefConstants.ACCESS_TOKEN.value)
        startActivity(Intent(this, SignInActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    /** Asks for POST_NOTIFICATIONS on API 33+ when it is not granted yet. */
    fun checkNotificationPermission() {
        // Below API 33 notifications need no runtime permission, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 0; the answer comes to onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
    }

    /** Pads a bottom bar by the system navigation bar's height so it sits above it. */
    fun applyBottomNavInsets(view: View) {
        // The layout's own bottom padding is replaced, not added to. Left, top and right are kept.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight,
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            // Returned unconsumed, so child views still receive the insets.
            insets
        }
    }
}
