/*
 * Checks a one-time code sent by email. The caller passes the source and email as intent extras.
 * The source decides both otp_purpose (1 for the forgot-password flow, 2 otherwise) and where a
 * successful check leads. Resend asks the view model to send a new code. A successful send stores
 * the returned email_token and restarts the 60-second countdown. Verify sends that stored token
 * together with the entered code. The countdown keeps the resend link hidden until it ends. Both
 * observers are registered in onCreate, so responses are handled for as long as the activity
 * lives.
 */
package com.garvanix.view.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.ActivityOtpVerifyBinding
import com.garvanix.view.fragments.ChangePasswordFragment
import com.garvanix.viewModel.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.MyUtils

@AndroidEntryPoint
class OtpVerifyActivity : Hilt_OtpVerifyActivity(), View.OnClickListener {
    /**
     * This is only assigned inside getContentView, so that method must run before anything reads
     * it. Otherwise the lateinit access throws.
     */
    lateinit var binding: ActivityOtpVerifyBinding
    val TAG = OtpVerifyActivity::class.java.name

    private val viewModel: AuthViewModel by viewModels()
    private var internetConnection = true
    private var source: String?=null
    private var email: String? = null
    /**
     * With a 1000 ms tick, this makes the label count down from 01:00 to 00:00, about once per
     * second.
     */
    private val timeLimitInMillis = 60000L
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set once in init and sent as a string, for example "1", with every resend request.
     */
    private var otp_purpose: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Depends on binding already having been set through getContentView. It is not inflated
        // here.
        setContentView(binding.root)
        source = intent.getStringExtra("source")
        email = intent.getStringExtra("email")
        init()
        listeners()
        linkSignUp()
        // Starting the timer right away keeps the resend link hidden for the first minute after
        // the screen opens.
        startCountDownTimer()
        observor()
        verifyOtpObservor()
    }

    private fun init() {
        // For example, a null or "ProfileFragment" source gives 2. Only the exact text
        // "ForgotPasswordActivity" gives 1.
        otp_purpose = (if (source == "ForgotPasswordActivity") 1 else 2) as Int?
    }

    private fun listeners() {
        binding.btVerify.setOnClickListener(this)
        binding.ivBackArrow.setOnClickListener(this)
        binding.tvResend.setOnClickListener(this)
        binding.tvSignup?.setOnClickListener(this)
    }

    private fun sendOtpApi() {
        val map = HashMap<String, Any>()
        // The email extra takes priority. The EMAIL preference is only used when the extra is
        // absent.
        map["email"] = email ?: SharedPref.getInstance()?.getString(AppConstants.PrefConstants.EMAIL.value).toString()
        map["otp_purpose"] = otp_purpose.toString()

        viewModel.otpVerificationSent(map)
    }

    private fun apiToVerifyOtp() {
        val map = HashMap<String, Any>()
        // Reads the token saved by observor after a successful send. This only matches the newest
        // code if a resend succeeded, or if the token was stored earlier.
        map["token"] = SharedPref.getInstance()?.getString(AppConstants.PrefConstants.OTP_TOKEN.value).toString()
        map["otp"] = binding.otvText.getOTP().toString()
        viewModel.verifyOtp(map)
    }

    private fun verifyOtpObservor() {
        // The snackbar message appears on both success and failure. Navigation happens only on
        // success, chosen by source, and the else branch covers any source not listed.
        viewModel.verifyOtpObserver.observe(this) {
            hideLoader()
            if (it.success == true) {
                when (source) {
                    "ForgotPasswordActivity" -> startActivity(Intent(this, ResetPasswordActivity::class.java))
                    "ProfileFragment" -> startActivity(Intent(this, ChangePasswordFragment::class.java))
                    else -> startActivity(homeIntent())
                }
            }
            MyUtils.showSnackBar(this, it.message.toString())
        }
    }

    private fun observor() {
        // After each successful resend the timer starts again, so the code-expires label resets to
        // a full minute.
        viewModel.otpObserver.observe(this) {
            if (it.success) {
                SharedPref.getInstance()?.putString(AppConstants.PrefConstants.OTP_TOKEN.value, it.data.email_token)
                startCountDownTimer()
            }
            MyUtils.showSnackBar(this, it.message.toString())
        }
    }

    override fun getContentView(): ViewBinding {
        binding = ActivityOtpVerifyBinding.inflate(layoutInflater)
        return binding
    }

    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Resend only calls the send API. Restarting the countdown waits for a successful
            // response in observor.
            R.id.tv_resend -> sendOtpApi()

            R.id.bt_verify -> {
                // An empty code and a short code get different messages. For example, "1234" (4
                // characters) shows the invalid-code message. Only six or more characters reach
                // apiToVerifyOtp.
                if (binding.otvText.getOTP() == "") MyUtils.showSnackBar(
                    this,
                    getString(R.string.please_enter_verification_code)
                )
                else if (binding.otvText.getOTP().length < 6) MyUtils.showSnackBar(
                    this,
                    getString(R.string.please_enter_valid_otp)
                )
                else apiToVerifyOtp()
            }

            R.id.tvSignup -> {
                hideKeyboard()
                startActivity(Intent(this, SignupActivity::class.java))
            }

            R.id.ivBackArrow -> {
                hideKeyboard()
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.tv_resend -> {
                hideKeyboard()
                binding.tvResend.visibility = View.GONE
                startCountDownTimer()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun startCountDownTimer() {
        // Cancelling first stops an older timer from writing to tvExpire alongside the new one.
        countDownTimer?.cancel()

        countDownTimer = object : CountDownTimer(timeLimitInMillis, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding.tvExpire.visibilityVisible()
                binding.tvResend.visibilityGone()
                // For example, 59400 ms left gives 59 whole seconds, which is 0 minutes and 59
                // seconds, shown as "00:59".
                val minutes = (millisUntilFinished / 1000) / 60
                val seconds = (millisUntilFinished / 1000) % 60
                val countDownText = String.format("%02d:%02d", minutes, seconds)
                val fullText = getString(R.string.code_expires_in) + " $countDownText"
                val spannableString = SpannableString(fullText)
                // The red color covers only the mm:ss part, because the span runs from the first
                // place the countdown text appears to its end.
                val startIndex = fullText.indexOf(countDownText)
                val endIndex = startIndex + countDownText.length
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(this@OtpVerifyActivity, R.color.red)
                    ), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvExpire.text = spannableString
            }

            // Hides the countdown and shows the resend link, which is the only point where
            // resending becomes visible again.
            override fun onFinish() {
                binding.tvExpire.visibilityGone()
                binding.tvResend.visibility = View.VISIBLE
            }
        }
        countDownTimer!!.start()
    }

    override fun onDestroy() {
        // Cancelling here stops later ticks from touching the views of a destroyed activity.
        super.onDestroy()
        // Cancel the countdown timer to prevent memory leaks
        countDownTimer?.cancel()
    }

    private fun linkSignUp() {
        val fullText = getString(R.string.don_t_have_an_account_sign_up)
        val spannableString = SpannableString(fullText)
        val signupLink = " Sign Up"
        // The string resource must contain " Sign Up" with the leading space. If it does not,
        // indexOf returns -1 and the span range is rejected.
        val startNew = fullText.indexOf(signupLink)
        val color =
            ContextCompat.getColor(this@OtpVerifyActivity, R.color.pink_lavender) // Get the color
        spannableString.setSpan(
            ForegroundColorSpan(color),
            startNew,
            startNew + signupLink.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvSignup!!.text=spannableString
        binding.tvSignup!!.movementMethod = LinkMovementMethod.getInstance()

    }
}
