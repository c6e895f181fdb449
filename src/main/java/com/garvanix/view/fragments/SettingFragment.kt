/*
 * Builds the settings screen: it fills the profile header and the rows from SharedPref, sends one
 * app-setting request and routes taps on the rows to navigation, web pages, dialogs or the Play
 * Store. onViewCreated fixes the order: read the user type, set the initial row state, fill the
 * profile, attach the listeners, then request and observe the app settings. The terms, privacy,
 * help and about-us URLs stay null until a successful app-setting response stores them. The
 * email-notification switch sends its change through the view model. Where the view model reports
 * an error, or there is no connection, the switch is put back with its listener detached.
 */
package com.garvanix.view.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.LiveActions
import com.garvanix.base.LiveUiEvent
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.Roles
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.checkInternetConnection
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.FragmentSettingBinding
import com.garvanix.view.activities.MainActivity
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.viewModel.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.MyUtils

/**
 * The fragment is itself the listener for every clickable row and for the notification switch, so
 * onClick and onCheckedChanged receive all of this screen's input.
 */
@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment(), CompoundButton.OnCheckedChangeListener,
    View.OnClickListener {

    /**
     * Assigned only in getContentView, so every other method here needs that call to have happened
     * first.
     */
    lateinit var binding: FragmentSettingBinding
    val viewModel: AuthViewModel by viewModels()
    /**
     * These stay null until the app-setting observer gets a successful response, and the matching
     * rows in onClick do nothing while they are null.
     */
    private var privacy: String? = null
    private var terms: String? = null
    private var help: String? = null
    private var aboutUs: String? = null
    private var RateUs: String? = null
    /**
     * Set in onViewCreated and compared with the PLANNER value by initilize and onResume.
     */
    private var userType: String =""

    var is_transfer_active: Boolean? = false
    private var criminalCheck: Boolean? = false

    /**
     * Inflates the layout and keeps the binding in the field that the rest of the fragment reads.
     */
    override fun getContentView(): ViewBinding {
        binding = FragmentSettingBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Hands the Hilt-provided AuthViewModel to the base class.
     */
    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    // Marks the verification row as verified when the launched screen returns status "true"
    var statusLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK) {
                if (data!!.getStringExtra("status") != null)
                {
                    val getPostData =data.getStringExtra("status").toString()

                    Log.e("getPostData 1  ",data.getStringExtra("status").toString())
                    // Only the exact string "true" marks the user verified; any other status
                    // leaves the row as it was.
                    if(getPostData=="true")
                    {
                        binding.tvVerificationDetail.text =getString(R.string.verified)
                        binding.tvVerificationDetail.setTextColor(requireContext().getColor(R.color.green))
                        binding.tvVerification.setTextColor(requireContext().getColor(R.color.green))
                        // The detail text is made unclickable and disabled once verified.
                        binding.tvVerificationDetail.setClickable(false);
                        binding.tvVerificationDetail.setEnabled(false)


                    }
                }
            }
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before initilize and onResume, which both compare it with PLANNER; the !! throws if
        // no user type is stored.
        userType =SharedPref.instance?.getString(AppConstants.PrefConstants.USER_TYPE.value)!!
        // initilize sets the switch's checked state before implementation attaches its listener,
        // so restoring the stored value sends no request.
        initilize()
        getDataFromPref()
        implementation()
        // The response comes back through LiveData, which hands its latest value to an observer
        // when that observer becomes active, so observing after the request still receives the
        // result.
        hitSettingApi()
        appSettingApi()
    }

    // Logout and account deletion both post LOGOUT_SUCCESS; the session then ends here, with the
    // loader that logout's request showed taken down first.
    override fun onLiveEvent(action: LiveActions<*>?) {
        super.onLiveEvent(action)
        if (action?.liveActionEvent == LiveUiEvent.LOGOUT_SUCCESS) {
            requireActivity().hideLoader()
            logout()
        }
        // A refused or failed request leaves the stored setting, so the switch shows it again.
        if (action?.liveActionEvent == LiveUiEvent.SHOW_ERROR) {
            // The listener is detached so that resetting isChecked does not call onCheckedChanged
            // and send another request.
            binding.emailOnNotification.setOnCheckedChangeListener(null)
            binding.emailOnNotification.isChecked = SharedPref.instance?.getInt(AppConstants.PrefConstants.NOTIFICATION.value) == 1
            binding.emailOnNotification.setOnCheckedChangeListener(this)
        }
    }

    private fun initilize() {
        binding.emailOnNotification.isChecked =
            SharedPref.instance?.getInt(AppConstants.PrefConstants.NOTIFICATION.value) == 1
        // Planners never see the withdrawal row, whatever their other settings.
        if (SharedPref.instance?.getString(AppConstants.PrefConstants.USER_TYPE.value).toString() ==
            AppConstants.USER_TYPE.PLANNER.value) {
            binding.withdrawl.visibilityGone()
       }

        // The subscription row is shown for every user type except PLANNER.
        if(userType==AppConstants.USER_TYPE.PLANNER.value)
        {
            binding.subscriptionLayout.visibilityGone()
        }
        else{
            binding.subscriptionLayout.visibilityVisible()
        }


        Log.e("llll  ",SharedPref.instance?.getString(AppConstants.PrefConstants.ACCOUNT_TYPE.value).toString())
        // The security row, which opens change password, shows only when ACCOUNT_TYPE is exactly
        // "1". A missing value becomes "null" through toString and hides the row.
        if(SharedPref.instance?.getString(AppConstants.PrefConstants.ACCOUNT_TYPE.value).toString()=="1")
        {
            binding.securityLayout.visibilityVisible()
        }
        else{
            binding.securityLayout.visibilityGone()
        }

        // Shows the version string resource, a space, then "1.7".
        binding.tvVersionCode.text=getString(R.string.version)+ " " + "1.7"



    }

    override fun onResume() {
        super.onResume()
        // Planners are expected to be hosted by MainActivity and everyone else by
        // SeekerMainActivity; any other host makes the cast throw.
        if(userType==AppConstants.USER_TYPE.PLANNER.value)
        {
            (requireActivity() as MainActivity).updateToolbarForFragment(this, null, true)
        }
        else{
            (requireActivity() as SeekerMainActivity).updateToolbarForFragment(this)
        }
    }

    private fun getDataFromPref() {

        // A missing stored name or email leaves the text empty, because TextView shows null as an
        // empty string.
        binding.tvProfileName.text =
            (SharedPref.instance?.getString(AppConstants.PrefConstants.FULL_NAME.value))
        binding.tvProfileGmail.text =
            (SharedPref.instance?.getString(AppConstants.PrefConstants.EMAIL.value))

        // Placeholder and error use the same drawable, so a missing or failing image URL shows
        // that picture.
        Glide.with(requireActivity())
            .load(SharedPref.instance?.getString(AppConstants.PrefConstants.IMAGE.value))
            .placeholder(R.drawable.contact_kaleb).error(R.drawable.contact_kaleb)
            .into(binding.ivIcon)
    }


    private fun hitSettingApi() {
        viewModel.appSetting()
    }

    private fun appSettingApi() {
        // The observer is tied to the view lifecycle, so it is removed when this fragment's view
        // is destroyed.
        viewModel.responseAppSettingData.observe(viewLifecycleOwner) { model ->
            if (model.success) {
                // Fields change only on success, so a failed response keeps whatever values were
                // there before (null on first load).
                terms = model.data?.terms_conditions
                privacy = model.data?.privacy_policy
                help = model.data?.help
                aboutUs = model.data?.about_us
                RateUs = model.data?.rate_on_google_store
                Log.e("aboutUs", aboutUs.toString())
                Log.e("privacy", privacy.toString())
                Log.e("terms", terms.toString())
                binding.tvCopyRight.text =(model.data?.copyright.toString())
               SharedPref.instance?.putString("KEY", model.data?.stripe_public_key)
               SharedPref.instance?.putString("COPY_RIGHT", model.data?.copyright)
            }
        }
}


    private fun implementation() {
        // Every row forwards to onClick; the switch alone goes to onCheckedChanged.
        binding.profileLayout.setOnClickListener(this)
        binding.securityLayout.setOnClickListener(this)
        binding.inviteLayout.setOnClickListener(this)
        binding.ppLayout.setOnClickListener(this)
        binding.termsLayout.setOnClickListener(this)
        binding.rateUsLayout.setOnClickListener(this)
        binding.tvDeleteAcount.setOnClickListener(this)
        binding.aboutUsLayout.setOnClickListener(this)
        binding.helpLayout.setOnClickListener(this)
        binding.logoutLayout.setOnClickListener(this)
        binding.llUserData.setOnClickListener(this)
        binding.cardLayout.setOnClickListener(this)
        binding.emailOnNotification.setOnCheckedChangeListener(this)
        binding.subscriptionLayout.setOnClickListener(this)
        binding.verificationLayout.setOnClickListener(this)
        binding.withdrawl.setOnClickListener(this)
        binding.blockedLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Dispatch is by view id; ll_userData and profileLayout both open the edit-profile
        // destination.
        when (v?.id) {

            R.id.ll_userData -> {
                findNavController().navigate(R.id.editProfile)
           }

                R.id.securityLayout -> {
                findNavController().navigate(R.id.changePassword)
            }

                R.id.blockedLayout -> {
                    findNavController().navigate(R.id.navigation_blocked_list)
                }

                R.id.profileLayout -> {
                findNavController().navigate(R.id.editProfile)
            }

               R.id.rateUsLayout -> {
                    openGooglePlayStore(requireContext())
      }

                R.id.aboutUsLayout -> {
                // Until the app-setting response arrives, tapping this row or any of the three web
                // rows below does nothing.
                if (aboutUs != null) {
                    openWebView(getString(R.string.about_us),aboutUs!!)
                }
            }

                R.id.helpLayout -> {
                if (help != null) {
                    openWebView(getString(R.string.help),help!!)
                }
            }

                R.id.ppLayout -> {
                if (privacy != null) {
                    openWebView(getString(R.string.privacy_policy),privacy!!)
                }
            }

                R.id.termsLayout -> {
                if (terms != null) {
                    openWebView(getString(R.string.terms_conditions),terms!!)
                }
            }

                R.id.tvDeleteAcount -> {
                    // Only the "yes" action calls deleteAccount; "no" runs an empty lambda, and
                    // logout below follows the same pattern.
                    MyUtils.eventDialog(
                        requireActivity(),
                        getString(R.string.are_you_sure_delete_account),
                        getString(R.string.app_name),
                        getString(R.string.yes_s),
                        getString(R.string.no_s),
                        false,
                        {viewModel.deleteAccount()},
                        {  })


                }

                R.id.logoutLayout -> {
                MyUtils.eventDialog(
                    requireActivity(),
                    getString(R.string.are_you_sure_logout),
                    getString(R.string.app_name),
                    getString(R.string.yes_s),
                    getString(R.string.no_s),
                    false,
                    {viewModel.logout()},
                    {  })
            }

            R.id.cardLayout -> {
            }
            R.id.subscriptionLayout -> {
                // The stored promo code is cleared before opening subscriptions, so an earlier
                // code is not carried into that screen.
                SharedPref.instance?.remove(AppConstants.PrefConstants.PROMO_CODE.value)
                findNavController().navigate(R.id.navigation_subscription)
            }

            R.id.verificationLayout-> {
            }
            R.id.withdrawl-> {
            }
        }
    }

    /**
     * Every web page uses the same keys: the title under AppConstants.INTENT_FILTER and the URL
     * under "terms".
     */
    private fun openWebView(title: String, url: String) {
        val bundle = Bundle()
        bundle.putString(AppConstants.INTENT_FILTER, title)
        bundle.putString("terms", url)
        findNavController().navigate(R.id.navigation_web, bundle)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Checked maps to status "1", unchecked to "2"; the same code is passed separately so
        // apiNotiOnOff can work out the position to restore.
        if (isChecked) {
            val map = HashMap<String, Any>()
            map["status"] = "1"
            apiNotiOnOff(map, "1")
        } else {
            val map = HashMap<String, Any>()
            map["status"] = "2"
            apiNotiOnOff(map, "2")
        }
    }

    /**
     * The view model stores the preference once the request succeeds (initilize treats 1 as on
     * and anything else as off); with no connection nothing is sent, and the switch is put back
     * to its previous position.
     */
    private fun apiNotiOnOff(map: HashMap<String, Any>, onOff: String) {
        if (checkInternetConnection(requireActivity())) {
            viewModel.notificationOnOff( map)
        } else {
            binding.emailOnNotification.setOnCheckedChangeListener(null)
            // For example, turning the switch on offline passes "1", so isChecked becomes false
            // and the switch returns to off.
            binding.emailOnNotification.isChecked = onOff != "1"
            binding.emailOnNotification.setOnCheckedChangeListener(this)
            MyUtils.showSnackBar(
                requireActivity(),
                getString(R.string.no_internet_connection_available)
            )
        }
    }

    /**
     * Opens the Play Store app through a market URI for this package. If no app handles it, it
     * falls back to the web listing. An ActivityNotFoundException from that second startActivity
     * is not caught.
     */
    private fun openGooglePlayStore(context: Context) {
        val appPackageName = context.packageName
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }



}
