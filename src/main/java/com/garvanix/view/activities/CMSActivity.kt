/*
 * Shows a web page in a WebView under a title, both taken from the fragment's arguments, with a
 * back button that pops the navigation back stack. The user type is read from SharedPref when the
 * instance is built, and on each resume it decides whether the host is cast to MainActivity or
 * SeekerMainActivity for the toolbar update. While a page loads, the WebViewClient shows the
 * loader when a page starts and hides it when the page finishes.
 */
package com.garvanix.view.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.showLoader
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.view.BaseFragment
import com.garvanix.databinding.ActivityCmsactivityBinding

class CMSActivity : BaseFragment(), View.OnClickListener {

    /**
     * Read once at construction; the !! throws if SharedPref has no instance or the key was never
     * stored, so the user type must be saved before this fragment is created.
     */
    private var userType: String = SharedPref.getInstance()
        ?.getString(AppConstants.PrefConstants.USER_TYPE.value)!!
    private lateinit var binding: ActivityCmsactivityBinding

    override fun getContentView(): ViewBinding {
        binding = ActivityCmsactivityBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This reassigns the binding made in getContentView, and since the returned root belongs
        // to this one, init() and the click handler act on the views actually shown.
        binding = ActivityCmsactivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onResume() {
        super.onResume()
        // The host activity must match the user type: a planner needs MainActivity and anyone else
        // SeekerMainActivity, otherwise the cast throws ClassCastException.
        if (userType == AppConstants.USER_TYPE.PLANNER.value) {
            (requireActivity() as MainActivity).updateToolbarForFragment(
                this, showBack = true
            )
        } else {
            (requireActivity() as SeekerMainActivity).updateToolbarForFragment(this)
        }
    }

    fun init() {
        binding.toolbar.imgBack.setOnClickListener(this)
        binding.toolbar.btnNotification.visibilityGone()
        binding.toolbar.btnFav.visibilityGone()

        // Nothing is loaded without the INTENT_FILTER key. The title comes from that key but the
        // URL comes from "terms", which must also be present or the !! below throws.
        if (arguments?.containsKey(AppConstants.INTENT_FILTER) == true) {
            binding.toolbar.titleTV.text = arguments?.getString(AppConstants.INTENT_FILTER)
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    showLoader(this@CMSActivity.requireActivity())
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // activity is nullable here, so if the fragment is detached before the page
                    // finishes the hide is skipped; onPageStarted uses requireActivity, which
                    // throws in that case.
                    this@CMSActivity.activity?.let { hideLoader(it) }
                }
            }
            binding.webView.loadUrl(arguments?.getString("terms")!!)
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgBack -> findNavController().popBackStack()
        }
    }

    override fun createViewModel(): BaseViewModel? = null


}
