/*
 * Lets the user set a new password. It checks the two password fields, then sends the saved OTP
 * token and the confirmed password through AuthViewModel. On success it shows the server's message
 * and opens sign-in after a pause. The binding is assigned only in getContentView, so that must
 * run before onCreate reads it. The observers keep internetConnection current and end the loader
 * on success or error.
 */
package com.garvanix.view.activities

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.CustomToast
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.showLoader
import com.garvanix.databinding.ActivityResetPasswordBinding
import com.garvanix.viewModel.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.MyUtils

@AndroidEntryPoint
class ResetPasswordActivity : Hilt_ResetPasswordActivity(), View.OnClickListener {

    private lateinit var binding: ActivityResetPasswordBinding
    private val viewModel: AuthViewModel by viewModels()
    /**
     * Starts true, so a request is allowed until connectionLiveData reports otherwise.
     */
    private var internetConnection = true
    /**
     * Flipped on each tap of the eye icon and passed to CustomToast.passwordShow, so it tracks the
     * field's current shown or hidden state.
     */
    private var isPasswordVisible = false
    private var isConfirmPasswordVisibleNew = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the lateinit binding, which throws UninitializedPropertyAccessException if
        // getContentView has not yet assigned it.
        setContentView(binding.root)
        listeners()
        linkSignUp()
        // Registers the observers that end the loader and navigate after resetPasswordApi sends
        // its request.
        resetPasswordObserver()
    }

    private fun listeners() {
        binding.btSave.setOnClickListener(this)
        binding.ivPwdshow.setOnClickListener(this)
        binding.ivConfirmPwdshow.setOnClickListener(this)
        binding.ivBackArrow.setOnClickListener(this)
        binding.tvSignup.setOnClickListener(this)
    }


    override fun getContentView(): ViewBinding {
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        return binding
    }


    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * ResetPassword Api..
     */
    private fun resetPasswordApi() {
        // Uses the last value pushed by connectionLiveData, or the initial true.
        if (internetConnection) {
            hideKeyboard()
            this.showLoader()
            val param = HashMap<String, Any>()
            // If getInstance or getString yields null, toString() on the nullable result produces
            // the text "null", and that text is sent as the token.
            param["token"] =
                SharedPref.getInstance()?.getString(AppConstants.PrefConstants.OTP_TOKEN.value).toString()
            // Sends the confirm field trimmed. checkValidation compared the untrimmed texts, so
            // the two fields matched before trimming.
            param["password"] = binding.etConfirm.text.toString().trim()
            viewModel.resetPassword(param)
        } else {
            MyUtils.showSnackBar(this, getString(R.string.no_internet_connection_available))
        }
    }

    /**
     * Check All edit text validations..
     */
    private fun checkValidation(): Boolean {

        // Checks run in order, and the first failure shows its message and returns false. A
        // snackbar therefore reports one problem at a time.
        if (binding.etPassword.text.toString().isEmpty()) {
            MyUtils.showSnackBar(this, getString(R.string.enter_your_password))
            return false
        }

        if (!MyUtils.isValidPassword(binding.etPassword.text.toString(), 8)) {
            MyUtils.showSnackBar(this, getString(R.string.new_password_validate))
            return false
        }

        if (binding.etConfirm.text.toString().isEmpty()) {
            MyUtils.showSnackBar(this, getString(R.string.please_re_enter_confirm_password))
            return false
        }

        // Exact comparison, so a difference in case or trailing spaces counts as a mismatch.
        if (binding.etPassword.text.toString() != binding.etConfirm.text.toString()) {
            MyUtils.showSnackBar(this, getString(R.string.new_and_re_password_not_match))
            return false
        }

        return true
    }

    //click listener
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            R.id.bt_save -> {
                if (checkValidation()) {
                    hideKeyboard()
                    resetPasswordApi()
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

            // Each tap inverts the flag, so the first tap passes true and the next passes false.
            R.id.iv_pwdshow -> {
                isPasswordVisible = !isPasswordVisible
                val typefaceMedium = resources.getFont(R.font.gill_sans_medium)
                CustomToast.passwordShow(
                    binding.etPassword,
                    isPasswordVisible,
                    binding.ivPwdshow,
                    typefaceMedium
                )
                // Moves the caret to the end of the text after the toggle. It runs only when the
                // text is non-null.
                binding.etPassword.text?.let { editable ->
                    binding.etPassword.setSelection(editable.length)
                }

            }

            R.id.iv_confirmPwdshow -> {
                isConfirmPasswordVisibleNew = !isConfirmPasswordVisibleNew
                val typefaceMedium = resources.getFont(R.font.gill_sans_medium)
                CustomToast.passwordShow(
                    binding.etConfirm,
                    isConfirmPasswordVisibleNew,
                    binding.ivConfirmPwdshow,
                    typefaceMedium
                )
                binding.etConfirm.text?.let { editable ->
                    binding.etConfirm.setSelection(editable.length)
                }

            }

        }

    }

    /**
     * Observers of Reset Password.
     */
    private fun resetPasswordObserver() {
        //network observer
        viewModel.connectionLiveData.observe(this) { boolean ->
            internetConnection = boolean
        }

        // Hides the loader that resetPasswordApi showed, so a failed request does not leave it on
        // screen.
        viewModel.errorObserver.observe(this) { error ->
            hideLoader()
            MyUtils.showSnackBar(this, error.toString())
        }

        viewModel.resetPasswordObserver.observe(this) {
            hideLoader()
            MyUtils.showSnackBar(this, it.message.toString())
            // Runs in lifecycleScope, so the 2000 ms wait is cancelled if the activity is
            // destroyed first. Navigation then never happens.
            lifecycleScope.launch {
                delay(2000)
                startActivity(Intent(this@ResetPasswordActivity, SignInActivity::class.java))
                // Removes this screen, so going back from sign-in does not return here.
                finish()
            }
        }
    }

    /**
     * Set Link on text.
     */
    private fun linkSignUp() {
        val dontHaveAnAccountSignUp = getString(R.string.don_t_have_an_account_sign_up)
        val spannableString = SpannableString(dontHaveAnAccountSignUp)
        // Case-sensitive search. If " Sign Up" is missing, startIndex is -1 and endIndex is 7, and
        // setSpan then throws. If it starts at 22, endIndex is 30.
        val startIndex = dontHaveAnAccountSignUp.indexOf(" Sign Up", 0, false)
        val endIndex = startIndex + " Sign Up".length

        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.pink_lavender
                )
            ),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvSignup.text = spannableString
        // The span only colours the text. The tap itself is handled by the tvSignup branch of
        // onClick.
        binding.tvSignup.movementMethod = LinkMovementMethod.getInstance()


    }

}
