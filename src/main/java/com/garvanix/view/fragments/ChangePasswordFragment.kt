/*
 * Screen for changing the signed-in user's password, shown inside one of two host activities
 * chosen by the user type stored in SharedPref. onCreateView wires click handling and LiveData
 * observers. A tap on the submit button runs checkValidation, then changePasswordApi sends the old
 * and new password to AuthViewModel. The view model answers through LiveData: a connection flag
 * gates later requests, errors show a snackbar, and success shows the server message, then logs
 * out after two seconds. Lifecycle callbacks hide the host's bottom navigation while the screen is
 * open and restore it when its view is destroyed.
 */
package com.garvanix.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.CustomToast
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.hideLoader
import com.garvanix.databinding.ActivityChangePasswordBinding
import com.garvanix.view.activities.MainActivity
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.view.activities.SignupActivity
import com.garvanix.viewModel.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.MyUtils

@AndroidEntryPoint
class ChangePasswordFragment : Hilt_ChangePasswordFragment(), View.OnClickListener {
    private lateinit var binding: ActivityChangePasswordBinding
    /**
     * There is one visibility flag per eye icon. Each starts false, flips on every tap of its icon
     * and is passed to CustomToast.passwordShow.
     */
    private var isConfirmPasswordVisibleNew = false
    private var isCurrentPasswordVisibleNew = false
    private var isPasswordVisible = false
    val viewModel: AuthViewModel by viewModels()
    /**
     * This starts true, so a submit can go out before connectionLiveData has emitted. After that
     * it holds the latest emitted value.
     */
    private var internetConnection = true


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityChangePasswordBinding.inflate(inflater, container, false)
        val view = binding.root
         listeners()
        changePasswordObserver()
        return view
    }

    /**
     * All four views share one handler, onClick, which picks the action by view id.
     */
    private fun listeners() {
        binding.btUserNext.setOnClickListener(this)
        binding.ivPwdshow.setOnClickListener(this)
        binding.ivConfirmPwdshow.setOnClickListener(this)
        binding.ivCurrentpwdshow.setOnClickListener(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The planner user type selects MainActivity. Any other stored value, or a missing
        // SharedPref instance (the ?. call then yields null), selects SeekerMainActivity.
        if (SharedPref.getInstance()
                ?.getString(AppConstants.PrefConstants.USER_TYPE.value) == AppConstants.USER_TYPE.PLANNER.value
        ) {
            (activity as MainActivity).hideBottomBarOnKeyboardOpen(view)
        } else {
            (activity as SeekerMainActivity).hideBottomBarOnKeyboardOpen(view)
        }
    }

    /**
     * This inflates a binding with no parent container and stores it in the same binding field
     * that onCreateView assigns.
     */
    override fun getContentView(): ViewBinding {
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        return binding
    }

    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    private fun changePasswordApi() {
        // The flag is only as fresh as the last connectionLiveData emission. When it is false,
        // nothing is sent and only a snackbar appears.
        if (internetConnection) {
            hideKeyboard()
            val data = java.util.HashMap<String, Any>()
            data["old_password"] = binding.etCurrentPassword.text.toString().trim()
            // The confirm field is sent as the new password. checkValidation has already required
            // it to equal the new-password field exactly, before trimming.
            data["password"] = binding.etConfirm.text.toString().trim()
            viewModel.changePassword(data)
        } else {
            MyUtils.showSnackBar(
                requireActivity(), getString(R.string.no_internet_connection_available)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (SharedPref.getInstance()
                ?.getString(AppConstants.PrefConstants.USER_TYPE.value) == AppConstants.USER_TYPE.PLANNER.value
        ) {
            (activity as? MainActivity)?.showBottomNav()
        } else {
            (activity as? SeekerMainActivity)?.showBottomNav()
        }
    }

    override fun onResume() {
        super.onResume()
        // Calling toString() on a null preference gives the text "null", which never matches the
        // planner value, so that case takes the seeker branch. Only the planner host gets showBack
        // = true.
        if (SharedPref.getInstance()
                ?.getString(AppConstants.PrefConstants.USER_TYPE.value)
                .toString() == AppConstants.USER_TYPE.PLANNER.value
        ) {
            (activity as MainActivity).updateToolbarForFragment(
                this, showBack = true
            )
            (activity as? MainActivity)?.hideBottomNav()
        } else {
            (activity as SeekerMainActivity).updateToolbarForFragment(
                this
            )
            (activity as? SeekerMainActivity)?.hideBottomNav()
        }
    }


    /**
     * The checks run in a fixed order and stop at the first failure, which shows its snackbar and
     * returns false. For example, empty current and new fields report only the missing current
     * password.
     */
    private fun checkValidation(): Boolean {
        if (binding.etCurrentPassword.text.toString().isEmpty()) {
            MyUtils.showSnackBar(
                requireActivity(),
                getString(R.string.please_enter_current_password)
            )
            return false
        } else if (binding.etNewPassword.text.toString().isEmpty()) {
            MyUtils.showSnackBar(
                requireActivity(),
                getString(R.string.please_enter_new_password)
            )
            return false
        } else if (MyUtils.isValidPassword(binding.etNewPassword.text.toString(), 8).not()) {
            MyUtils.showSnackBar(
                requireActivity(),
                getString(R.string.new_password_validate)
            )
            return false
        } else if (binding.etConfirm.text.toString().isEmpty()) {
            MyUtils.showSnackBar(
                requireActivity(),
                getString(R.string.please_re_enter_confirm_password))
            return false
        } else if (!binding.etNewPassword.text.toString().equals(binding.etConfirm.text.toString())) {
            MyUtils.showSnackBar(
                requireActivity(),
                getString(R.string.new_and_re_password_not_match_)
            )
            return false
        }
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The request goes out only after every validation check passes.
            R.id.bt_userNext -> {
                if (checkValidation()) {
                    hideKeyboard()
                    changePasswordApi()
                }
            }
            R.id.tvSignup -> {
                hideKeyboard()
                startActivity(Intent(requireActivity(), SignupActivity::class.java))
            }
            R.id.iv_pwdshow -> {
                isPasswordVisible = !isPasswordVisible
                CustomToast.passwordShow(
                    binding.etNewPassword,
                    isPasswordVisible,
                    binding.ivPwdshow,
                    resources.getFont(R.font.gill_sans_medium)
                )
                // This moves the caret to the end of the existing text after the display mode
                // changes. The same pattern repeats for the confirm and current fields below.
                binding.etNewPassword.text?.let { binding.etNewPassword.setSelection(it.length) }
            }
            R.id.iv_confirmPwdshow -> {
                isConfirmPasswordVisibleNew = !isConfirmPasswordVisibleNew
                CustomToast.passwordShow(
                    binding.etConfirm,
                    isConfirmPasswordVisibleNew,
                    binding.ivConfirmPwdshow,
                    resources.getFont(R.font.gill_sans_medium)
                )
                binding.etConfirm.text?.let { binding.etConfirm.setSelection(it.length) }
            }
            R.id.iv_currentpwdshow -> {
                isCurrentPasswordVisibleNew = !isCurrentPasswordVisibleNew
                CustomToast.passwordShow(
                    binding.etCurrentPassword,
                    isCurrentPasswordVisibleNew,
                    binding.ivCurrentpwdshow,
                    resources.getFont(R.font.gill_sans_medium)
                )
                binding.etCurrentPassword.text?.let {
                    binding.etCurrentPassword.setSelection(
                        it.length
                    )
                }
            }

        }
    }

    /**
     * observing data for change password api
     */
    private fun changePasswordObserver() {
        // Observers are bound to the fragment's view lifecycle, so they are removed when this
        // view is destroyed. onCreateView runs again whenever the view is recreated, and each run
        // adds observers for the new view.
        viewModel.connectionLiveData.observe(viewLifecycleOwner){
            // changePasswordApi reads this value on the next submit. A request that is already in
            // flight is not affected.
            internetConnection = it
        }
        // This hides the loader and shows the error's string form in a snackbar. The user stays on
        // the screen.
        viewModel.errorObserver.observe(viewLifecycleOwner){
            hideLoader(requireActivity())
            MyUtils.showSnackBar(
                requireActivity(), it.toString()
            )
        }
        // Success is handled only here. The server message is shown first, then the coroutine
        // below ends the session.
        viewModel.changePasswordObserver.observe(viewLifecycleOwner){
            hideLoader(requireActivity())
            MyUtils.showSnackBar(
                requireActivity(), it.message.toString())
            lifecycleScope.launch {
                // The 2000 ms pause leaves the snackbar visible. Because the coroutine runs in the
                // fragment's lifecycleScope, it is cancelled if the fragment is destroyed first,
                // and then logout does not run.
                delay(2000)
                logout()
                // This finishes the host activity after logout(), so the user cannot go back to
                // this screen.
                requireActivity().finish()
            }
        }
    }
}
