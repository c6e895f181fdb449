/*
 * Shows a web page inside the app with a back-button toolbar, and hides the toolbar's notification
 * and favourite buttons. The page loads only if the launch intent carries the
 * AppConstants.INTENT_FILTER extra. That extra sets the title, and the URL comes from the "terms"
 * extra. A loader is shown while each page loads and hidden when it finishes. Clicks are routed
 * through onClick, where only the back button has an action.
 */
package com.garvanix.view.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.showLoader
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.view.BaseActivity
import com.garvanix.databinding.ActivityCmsactivityBinding

class WebViewActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityCmsactivityBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init()
    }

    override fun createViewModel(): BaseViewModel? {
        return null
    }

    override fun getContentView(): ViewBinding {
        binding = ActivityCmsactivityBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Only imgBack is handled; a click on any other view does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.imgBack -> {
                finish()
            }
        }
    }

    fun init() {
        binding.toolbar.imgBack.setOnClickListener(this)
        binding.toolbar.btnNotification.visibilityGone()
        binding.toolbar.btnFav.visibilityGone()
        // Without this extra the title stays unset and no page is loaded.
        if(intent.hasExtra(AppConstants.INTENT_FILTER)) {
            binding.toolbar.titleTV.text = intent.getStringExtra(AppConstants.INTENT_FILTER)
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.webViewClient = object : WebViewClient() {
                // Runs for each page load, redirects included, so every start shows the loader and
                // the matching finish hides it.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    showLoader(this@WebViewActivity)
                }
                override fun onPageFinished(view: WebView?, url: String?) {
                    hideLoader(this@WebViewActivity)
                }
            }
            // When the title extra is present, "terms" must be present too, because the !! throws
            // a NullPointerException if it is missing.
            binding.webView.loadUrl(intent.getStringExtra("terms")!!)
        }
    }
}
