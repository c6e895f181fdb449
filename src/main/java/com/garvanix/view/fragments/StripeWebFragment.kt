/*
 * Shows a checkout page in a WebView, loading the URL passed in the "checkout" argument and hiding
 * a progress bar once a page finishes. Every resource load re-reads the WebView's current URL. The
 * first time that URL is the HTTPS checkout callback path on the portal host, a task is posted
 * that runs 5000 ms later: it marks the user as subscribed, clears the stored promo code and
 * starts SeekerMainActivity. The callbackReached flag keeps that task from being posted more than
 * once per fragment instance. AuthViewModel is handed to the base class, and observer() applies
 * the same WebView setup to a link taken from its strtipePayment result.
 */
package com.garvanix.view.fragments

import com.garvanix.base.view.BaseFragment
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.FragmentStripeWebBinding
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.viewModel.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StripeWebFragment : Hilt_StripeWebFragment(), View.OnClickListener {

    internal lateinit var binding: FragmentStripeWebBinding
    private val viewModel : AuthViewModel by viewModels()
    /**
     * Set on the first callback match and never reset, so later matches on this instance do not
     * post the delayed task again.
     */
    private var callbackReached = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStripeWebBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun getContentView(): ViewBinding {
        binding = FragmentStripeWebBinding.inflate(layoutInflater)
        return binding
    }
    override fun createViewModel(): AuthViewModel {
        return viewModel
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView so the binding and its WebView exist before the
        // page is loaded.
        init()
    }

    override fun onClick(v: View?) {

    }

    override fun onResume() {
        super.onResume()
        // Only vendor users get the toolbar update and the hidden bottom nav. A missing preference
        // becomes the text "null" through toString and falls to the no-op path.
        if (SharedPref.getInstance()?.getString(AppConstants.PrefConstants.USER_TYPE.value)
                .toString() == AppConstants.USER_TYPE.VENDOR.value)
        {
            (activity as SeekerMainActivity).updateToolbarForFragment(this)
            (activity as? SeekerMainActivity)?.hideBottomNav()
        }

    }

    private fun observer() {
        // Only a response with success true loads anything; the page then comes from the
        // response's new_onboarding_link instead of the fragment argument.
        viewModel.strtipePayment.observe(viewLifecycleOwner){
            if (it.success==true){
                val new_onboarding_link = it.data.new_onboarding_link
               binding.webView.settings.javaScriptEnabled = true
                binding.webView.webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    }
                    override fun onPageFinished(view: WebView?, url: String?) {
                        binding.yourProgressBarId.visibilityGone()
                    }
                    override fun onLoadResource(view: WebView?, url: String?) {
                        super.onLoadResource(view, url)
                        // This fires once for every subresource a page requests, so the callback
                        // check runs many times per page.
                        observeCurrentURL()
                    }

                }
                binding.webView.loadUrl(new_onboarding_link)
            }
        }
    }
    private fun init() {
        getLink()
    }
    private fun getLink() {
        binding.yourProgressBarId.visibilityVisible()
        // If the "checkout" argument is absent, toString turns null into the text "null", and that
        // is the value passed to loadUrl.
        val new_onboarding_link = arguments?.getString("checkout").toString()
        Log.e("StripeWebFragment",new_onboarding_link)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

            }
            override fun onPageFinished(view: WebView?, url: String?) {
               binding.yourProgressBarId.visibilityGone()
            }
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                observeCurrentURL()
            }

        }
        binding.webView.loadUrl(new_onboarding_link)

    }


    // Once the checkout callback page is reached, marks the user as subscribed and returns to the main screen
    private fun observeCurrentURL() {
        // The URL is null until the WebView has a page, in which case nothing is checked or
        // logged.
        val currentURL = binding.webView.url?.toString()
        Log.d("StripeWebFragment", "Current URL: $currentURL")
        if (currentURL != null) {
            if (isCheckoutCallback(currentURL) && !callbackReached) {
                callbackReached = true
                // The block runs on the main thread after 5000 ms. requireContext inside it needs
                // the fragment to still be attached at that moment, or it throws.
                Handler(Looper.getMainLooper()).postDelayed({
                    val bundle = Bundle().apply {
                        putString("payment_status", "success")

                    }
                    SharedPref.getInstance()?.putBoolean(AppConstants.isSubscribe, true)
                    // The empty value is written first and the key is then removed, so the promo
                    // code entry ends up absent.
                    SharedPref.getInstance()?.putString(AppConstants.PrefConstants.PROMO_CODE.value, "")
                    SharedPref.getInstance()?.remove(AppConstants.PrefConstants.PROMO_CODE.value)
                    startActivity(Intent(requireContext(), SeekerMainActivity::class.java))
                    println("Performing function after 5 seconds")
                }, 5000)
                println("The string contains the desired substring")
            } else {
                println("The string does not contain the desired substring")
            }
            println("Current URL: $currentURL")
        }
    }

    /**
     * All three checks must hold. For example, an HTTPS URL on the portal host with path
     * "/checkout/callback/abc" returns true. Plain http fails, and so does the bare path
     * "/checkout/callback", because the prefix requires the trailing slash. Scheme and host match
     * case-insensitively, and a missing path compares as null and fails.
     */
    private fun isCheckoutCallback(url: String): Boolean {
        val uri = Uri.parse(url)
        return uri.scheme.equals("https", ignoreCase = true) &&
                uri.host.equals("portal.example", ignoreCase = true) &&
                uri.path?.startsWith("/checkout/callback/") == true
    }
}
