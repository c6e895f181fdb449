/*
 * Sign-in screen with two paths: email and password, or a Google account. onCreate wires the click
 * handlers, the email input filter, the coloured sign-up prompt, the LiveData observers and the
 * Google callback. The sign-in button runs checkValidation and then signIn, which shows a loader
 * and sends a parameter map to AuthViewModel.login. The observers hide that loader when an error
 * or a login result arrives, and they keep the connectivity flag that signIn checks. The stored
 * user_type is added to both the email and the Google request.
 */
package com.garvanix.view.activities

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.garvanix.R
import com.garvanix.app.MyApp
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.CustomToast
import com.garvanix.base.utils.GoogleAuth
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.showLoader
import com.garvanix.databinding.ActivitySigninBinding
import com.garvanix.viewModel.AuthViewModel

import dagger.hilt.android.AndroidEntryPoint

import unnamed.MyUtils

@AndroidEntryPoint
class SignInActivity : Hilt_SignInActivity(), View.OnClickListener {
    lateinit var binding: ActivitySigninBinding
    private var googleAuth: GoogleAuth? = null
    private var isPasswordVisible = false

    private val viewModel: AuthViewModel by viewModels()
    /**
     * Starts true, so a sign-in is sent until connectionLiveData reports otherwise.
     */
    private var internetConnection: Boolean = true
    /**
     * Replaced in init by the value from SharedPref. It is sent with toString() in both login
     * maps.
     */
    private var user_type: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Depends on getContentView having assigned binding before this point, the same way
        // PlanActivity does.
        setContentView(binding.root)

        init()
        listeners()
        removeEmailSpaces()
        linkSignUp()
        loginObserverCall()
        initSocialLoginAuth()
    }


    override fun getContentView(): ViewBinding {
        binding = ActivitySigninBinding.inflate(layoutInflater)
        return binding
    }

    private fun init() {
        user_type =
            SharedPref.getInstance()?.getString(AppConstants.PrefConstants.USER_TYPE.value)
    }

    /**
     * Hands the base class the same AuthViewModel instance that this screen observes.
     */
    override fun createViewModel(): BaseViewModel? {
        return viewModel
    }


    private fun listeners() {
        binding.btSignin.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)
        binding.tvSignup.setOnClickListener(this)
        binding.ivPwdshow.setOnClickListener(this)
        binding.googleSignInButton.setOnClickListener(this)
    }

    private fun removeEmailSpaces() {
        binding.etEmail.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                if (Character.isWhitespace(source[i])) {
                    return@InputFilter ""
                }
            }
            null
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The keyboard is hidden and a request is sent only after all three validation checks
            // pass.
            R.id.bt_signin -> {
                if (checkValidation()) {
                    hideKeyboard()
                    signIn()
                }
            }

            // googleAuth is set in initSocialLoginAuth during onCreate, so the safe call does
            // nothing only if that has not run.
            R.id.google_sign_in_button -> googleAuth?.signIn()

            R.id.tvForgotPassword -> {
                hideKeyboard()
                startActivity(Intent(this@SignInActivity, ForgotPasswordActivity::class.java))
            }

            R.id.tvSignup -> {
                hideKeyboard()
                startActivity(Intent(this@SignInActivity, SignupActivity::class.java))
            }

            R.id.iv_pwdshow -> {
                // The flag is flipped first, so passwordShow receives the new state.
                isPasswordVisible = !isPasswordVisible
                CustomToast.passwordShow(this.binding.etPassword, isPasswordVisible, this.binding.ivPwdshow,resources.getFont(R.font.gill_sans_medium))
                // Puts the cursor after the last character of the password.
                this.binding.etPassword.setSelection(this.binding.etPassword.text?.length!!)
            }

        }
    }


    private fun signIn() {
        // When offline, only a snackbar is shown: no loader appears and no request is sent.
        when (internetConnection) {
            true -> {
                showLoader(this)
                val param = HashMap<String, Any>()
                // Both fields are trimmed, so leading and trailing spaces in the password are not
                // sent.
                param["email"] = binding.etEmail.text.toString().trim()
                param["password"] = binding.etPassword.text.toString().trim()
                param["user_type"] = user_type.toString()
                viewModel.login(param)
            }

            else -> MyUtils.showSnackBar(this, getString(R.string.no_internet_connection_available))
        }
    }

    private fun checkValidation(): Boolean {
        // The checks run in order and the first failure shows its message. For example, an empty
        // email never reaches the format check. The password is only checked for being non-empty.
        return when {
            binding.etEmail.text.toString().isEmpty() -> {
                MyUtils.showSnackBar(this, getString(R.string.enter_your_email))
                false
            }

            !MyUtils.isValidEmail(binding.etEmail.text.toString()) -> {
                MyUtils.showSnackBar(this, getString(R.string.please_enter_valid_email))
                false
            }

            binding.etPassword.text.toString().isEmpty() -> {
                MyUtils.showSnackBar(this, getString(R.string.enter_your_password))
                false
            }

            else -> true
        }

    }


    private fun loginObserverCall() {

        // Keeps internetConnection current so that signIn can refuse to send while offline.
        viewModel.connectionLiveData.observe(this) {
            it.let {
                internetConnection = it
            }
        }

        // Hides the loader shown by signIn before the error text is displayed.
        viewModel.errorObserver.observe(this) {
            hideLoader(this)
            MyUtils.showSnackBar(this, it.toString())
        }

        viewModel.loginObserver.observe(this) {
            // The session is stored by now; BaseActivity's LOGIN_SUCCESS opens the home of the role.
            hideLoader(this)
        }

    }

    /*****************************************************************************************
     * using google for social login
     * @access private
     * @return Unit
     */
    private fun initSocialLoginAuth() {
        // The callback does nothing for a null account, so a cancelled or failed Google sign-in
        // sends no request.
        googleAuth = GoogleAuth(this) { account ->

            if (account != null) {

                val param = HashMap<String, Any>()
                param["social_type"] = AppConstants.SOICAL_LOGIN.GOOGLE.value
                param["social_id"] = account.id.toString()
                param["full_name"] = account.displayName.toString()
                param["email"] = account.email.toString()
                param["user_type"] = user_type.toString()
                param["device_type"] = "A"
                // A null coordinate is sent as an empty string rather than being left out of the
                // map.
                param["latitude"] = MyApp.latitude ?: ""
                param["longitude"] = MyApp.longitude ?: ""

                // No loader is shown on this path, unlike the email sign-in.
                viewModel.socialLogin(param)

            }
        }
    }

    /***********************
     *Colors the sign-up part of the prompt
     **********************/

    private fun linkSignUp() {
        val fulltext = getString(R.string.don_t_have_an_account_sign_up)
        val spannableString = SpannableString(fulltext)
        // fulltext must contain " Sign Up" with its leading space. Otherwise indexOf returns -1,
        // and setSpan rejects a negative start.
        val startIndex = fulltext.indexOf(" Sign Up")

        // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the span is not coloured.
        // Only the matched " Sign Up" takes the colour.
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this@SignInActivity,
                    R.color.pink_lavender
                )
            ),
            startIndex,
            startIndex + " Sign Up".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvSignup.text = spannableString
        binding.tvSignup.movementMethod = LinkMovementMethod.getInstance()
    }
}
