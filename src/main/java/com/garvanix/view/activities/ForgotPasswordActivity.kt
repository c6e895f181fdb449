/*
 * Lets a user request a password-reset OTP for an email address. The recover button validates the
 * field and passes the email and purpose to AuthViewModel.otpVerificationSent. The otpObserver
 * result then either shows the server message or stores the returned email token in SharedPref and
 * opens OtpVerifyActivity with the source and email as extras. An input filter keeps whitespace
 * out of the email field, and the sign-up prompt gets a coloured span.
 */
package com.garvanix.view.activities

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.view.BaseActivity
import com.garvanix.databinding.ActivityForgotPasswordBinding
import com.garvanix.viewModel.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.MyUtils

@AndroidEntryPoint
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity(), View.OnClickListener {
    lateinit var binding: ActivityForgotPasswordBinding
    val TAG = ForgotPasswordActivity::class.java.name
    val viewModel: AuthViewModel by viewModels()
    private var internetConnection: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and is only assigned in getContentView, so it must already have run
        // by this point or this line throws UninitializedPropertyAccessException.
        setContentView(binding.root)

        listeners()
        removeEmailSpaces()
        linkSignUp()
        forgotObserverCall()
    }

    private fun sendOtpApi() {
        val param = HashMap<String, Any>()
        param["email"] = binding.etEmail.text.toString().trim()
        param["otp_purpose"] = 1//forgotpassword
        viewModel.otpVerificationSent(param)
    }

    private fun listeners() {
        binding.btRecover.setOnClickListener(this)
        binding.ivBackArrow.setOnClickListener(this)
        binding.tvSignup.setOnClickListener(this)

    }

    private fun removeEmailSpaces() {
        // If any character in the inserted range is whitespace, the whole insertion is replaced
        // with "" rather than just the spaces being stripped. Returning null keeps the input
        // unchanged. For example, pasting "a b" inserts nothing, while typing "a" inserts it.
        val removeSpaceInputFilter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                if (Character.isWhitespace(source[i])) {
                    return@InputFilter ""
                }
            }
            null
        }

        // Assigning a new array replaces any filters already set on the field, including any from
        // the layout.
        binding.etEmail.filters = arrayOf(removeSpaceInputFilter)
    }

    override fun getContentView(): ViewBinding {
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        return binding
    }

    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.bt_recover -> {
                hideKeyboard()
                if (checkValidation()) {
                    sendOtpApi()

                }
            }

            R.id.ivBackArrow -> {
                hideKeyboard()
                onBackPressedDispatcher.onBackPressed()

            }

            R.id.tvSignup -> {
                hideKeyboard()
                startActivity(Intent(this, SignupActivity::class.java))
            }
        }
    }


    private fun checkValidation(): Boolean {
        // The empty check runs first, so an empty field asks for an email instead of reporting an
        // invalid one.
        if (binding.etEmail.text.toString().isEmpty()) {
            MyUtils.showSnackBar(this, getString(R.string.enter_your_email))
            return false

        } else if (!MyUtils.isValidEmail(binding.etEmail.text.toString())) {
            MyUtils.showSnackBar(this, getString(R.string.please_enter_valid_email))
            return false
        }
        return true
    }

    private fun forgotObserverCall() {
        viewModel.connectionLiveData.observe(this, Observer {
            internetConnection = it
        })

        viewModel.errorObserver.observe(
            this

        ) {
            // The loader is hidden on errors as well as on results, so no path leaves it visible.
            hideLoader(this)
            MyUtils.showSnackBar(this, it.toString())
        }

        viewModel.otpObserver.observe(this) {
            hideLoader(this)
            // The token is stored before OtpVerifyActivity starts. The email extra is read from
            // the field at response time, not from the request parameters.
            if (it.success) {
                SharedPref.getInstance()
                    ?.putString(AppConstants.PrefConstants.OTP_TOKEN.value, it.data.email_token)
                val intent = Intent(this, OtpVerifyActivity::class.java)
                intent.putExtra("source", "ForgotPasswordActivity")
                intent.putExtra("email", binding.etEmail.text.toString().trim())
                startActivity(intent)
            } else {
                MyUtils.showSnackBar(this, it.message.toString())


            }
        }
    }

    private fun linkSignUp() {
        val text = getString(R.string.don_t_have_an_account_sign_up)
        val spannableString = SpannableString(text)

        // Define the span to highlight "Sign Up"
        val signUpStartIndex = text.indexOf(" Sign Up")
        // When " Sign Up" is missing, indexOf gives -1 and this end value is meaningless, so the
        // span is only applied under the guard below. If the phrase starts at index 22, the span
        // covers 22 to 30, including the leading space.
        val signUpEndIndex = signUpStartIndex + " Sign Up".length

        val color = ContextCompat.getColor(this, R.color.pink_lavender)

        if (signUpStartIndex >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(color),
                signUpStartIndex,
                signUpEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Set the spannable string to the TextView
        binding.tvSignup.text = spannableString
    }

}
