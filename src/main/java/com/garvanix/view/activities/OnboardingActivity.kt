/*
 * Lets the user pick one of two roles, saves the matching USER_TYPE value in shared preferences
 * and then opens SignInActivity. Both buttons go through onClick, which sets userType and then
 * calls navigateToLogin. navigateToLogin writes whatever userType holds at that moment, so the
 * assignment has to come before the call.
 */
package com.garvanix.view.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.view.BaseActivity
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.databinding.ActivityOnboardingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityOnboardingBinding
    /**
     * Stays empty until a button is clicked. It is only read by navigateToLogin, which each click
     * branch calls right after setting it.
     */
    private var userType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        allClicks()

    }

    override fun getContentView(): ViewBinding {
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        return binding
    }

    private fun allClicks() {
        binding.btEventVendors.setOnClickListener(this)
        binding.btPartyVendors.setOnClickListener(this)
    }

    override fun createViewModel(): BaseViewModel? {
        return null
    }

    /**
     * Only the two vendor button ids lead anywhere. A null view or any other id does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.bt_Event_Vendors -> {
                userType = AppConstants.USER_TYPE.VENDOR.value
                navigateToLogin()

            }

            R.id.bt_Party_Vendors -> {
                userType = AppConstants.USER_TYPE.PLANNER.value
                navigateToLogin()
            }
        }
    }

/**
 * Re-attaches the existing binding root instead of inflating a new layout, so the same views stay
 * in place. Only a landscape or portrait orientation then triggers the extra invalidate and
 * relayout of binding.main. Any other orientation value skips it.
 */
override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    setContentView(binding.root)
    if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
        binding.main.invalidate()
        binding.main.requestLayout()
    }

}

    private fun navigateToLogin() {
        // Because of the safe call, the role is not stored when getInstance returns null, but
        // SignInActivity still opens.
        SharedPref.getInstance()?.putString(AppConstants.PrefConstants.USER_TYPE.value, userType)
        startActivity(Intent(this, SignInActivity::class.java))
    }

}
