/*
 * Drives the app's account screens. Each public method launches a coroutine in viewModelScope,
 * calls one AuthenticationRepository request, unwraps the ResponseWrapper and publishes the result
 * through a LiveData field or the base class's uiLiveEvent. Network calls run on Dispatchers.IO,
 * so their results go out with postValue. The two S3 upload methods stay on the scope's main
 * dispatcher and set SingleLiveEvent values directly. Successful login, social login and sign-up
 * pass through setAuthResponse, which copies the user record into SharedPref before posting the UI
 * event; repository errors and thrown exceptions end in dispatchOnFailure, except where a 401 is
 * detected.
 */
package com.garvanix.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garvanix.app.MyApp
import com.garvanix.base.BaseViewModel
import com.garvanix.base.LiveActions
import com.garvanix.base.LiveUiEvent
import com.garvanix.base.SingleLiveEvent
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.ConnectionLiveData
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.TaskStatus
import com.garvanix.model.BaseResponseModel
import com.garvanix.model.HomeModel
import com.garvanix.model.S3ImageUploadResponse
import com.garvanix.model.VerifyOtpModel
import com.garvanix.model.block_report.BlockedUserResponse
import com.garvanix.model.chatmodel.ChatListModel
import com.garvanix.model.response.AppSettingModel
import com.garvanix.model.response.AuthResponseModel
import com.garvanix.model.stripe.StripeModel
import com.garvanix.repository.AuthenticationRepository
import com.garvanix.repository.ResponseWrapper
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Hilt builds this with the injected repository. Several methods share one output field
 * (getProfileLiveData, uiLiveEvent, errorObserver), so an observer cannot tell from the value
 * alone which request produced it.
 */
@HiltViewModel
class AuthViewModel @Inject constructor(private val repository: AuthenticationRepository) :
    BaseViewModel() {

    /**
     * Only login posts here, and only after setAuthResponse has issued its preference writes;
     * socialLogin and signUp report through uiLiveEvent instead.
     */
    var loginObserver = MutableLiveData<AuthResponseModel>()
    var changePasswordObserver = MutableLiveData<BaseResponseModel>()
    /**
     * Gets the server message text when login, signUp, resetPassword, forgotPassword or
     * changePassword returns success false; a null message arrives as the text "null" because of
     * toString(). Wrapped errors and exceptions go to dispatchOnFailure, not here.
     */
    var errorObserver = MutableLiveData<String>()
    /**
     * Holds only ChatListModel values whose success flag is true; chatList sends a false flag to
     * error(message) instead.
     */
    var chatList = MutableLiveData<ChatListModel>()
    /**
     * Each successful getEventChat result replaces the previous value rather than being merged
     * with it.
     */
    var getEvents = MutableLiveData<HomeModel>()
    var forgotObserver = MutableLiveData<BaseResponseModel>()
    /**
     * reportObservor, blockObservor and blockListObservor receive the model whether success is
     * true or false, so their observers must test the success flag themselves.
     */
    var reportObservor = MutableLiveData<BaseResponseModel>()
    var blockObservor = MutableLiveData<BaseResponseModel>()
    var blockListObservor = MutableLiveData<BlockedUserResponse>()

    ///otp
    var otpObserver = MutableLiveData<AuthResponseModel>()

    ///verifyOtp
    var verifyOtpObserver = MutableLiveData<VerifyOtpModel>()

    /**
     * Filled by stripePayment only after check has passed, so every posted StripeModel has success
     * true.
     */
    var strtipePayment = MutableLiveData<StripeModel>()
    /**
     * login does not call loading() itself. On success the success() call inside setAuthResponse
     * closes the request; on a false flag only errorObserver is set.
     */
    fun login(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.login(reqData)
                // A Success wrapper whose value is not an AuthResponseModel makes this cast throw
                // ClassCastException, which the catch below hands to dispatchOnFailure.
                if (response is ResponseWrapper.Success) {
                    (response.value as AuthResponseModel).let {
                        if (it.success) {
                            // setAuthResponse runs first so the session values are written before
                            // loginObserver fires.
                            setAuthResponse(it, LiveUiEvent.LOGIN_SUCCESS, true)
                            loginObserver.postValue(it)
                        } else {
                            errorObserver.postValue(it.message.toString())
                        }
                    }
                }
                // Success and Error are tested by two separate ifs. Only one can match a given
                // wrapper, and any other wrapper type falls through with no callback at all.
                if (response is ResponseWrapper.Error) {
                    dispatchOnFailure(response.value as Throwable)
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Posts the model whether or not success is true, so the observer decides from its flag and
     * message. success() pairs with the loading() above as soon as either wrapper arrives.
     */
    fun otpVerificationSent(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                val response = repository.otpVerificationSent(reqData)
                if (response is ResponseWrapper.Success) {
                    success()
                    (response.value as AuthResponseModel).let {
                        if (it.success) {
                            otpObserver.postValue(it)
                        } else {
                            otpObserver.postValue(it)
                        }
                    }
                }
                if (response is ResponseWrapper.Error) {
                    success()
                    Log.e("aaaaaaaaa    ", response.value.toString())
                    dispatchOnFailure(response.value as Throwable)
                }
            } catch (e: Exception) {
                // An exception here reaches dispatchOnFailure without the success() call that the
                // Error branch makes.
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * On a true flag EMAIL_VERIFIED is stored before the model is posted. On any other value the
     * model is still posted and error(message) is raised as well. No path in this method calls
     * success() after loading().
     */
    fun verifyOtp(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                val response = repository.verifyOtp(reqData)
                if (response is ResponseWrapper.Success) {
                    (response.value as VerifyOtpModel).let {
                        // Compared with == true, so any value other than true takes the else
                        // branch.
                        if (it.success == true) {
                            SharedPref.instance?.putBoolean(
                                AppConstants.PrefConstants.EMAIL_VERIFIED.value,
                                true
                            )
                            verifyOtpObserver.postValue(it)
                        }else{
                            verifyOtpObserver.postValue(it)
                            error(it.message)
                        }
                    }
                }
                if (response is ResponseWrapper.Error) {
                    Log.e("aaaaaaaaa    ", response.value.toString())
                    dispatchOnFailure(response.value as Throwable)
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }


    /**
     * success() and resetPasswordObserver fire only for a true flag. A false flag sends the
     * message to errorObserver and leaves success() uncalled.
     */
    fun resetPassword(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                val response = repository.resetPassword(reqData)
                if (response is ResponseWrapper.Success) {
                    (response.value as BaseResponseModel).let {
                        if (it.success) {
                            success()
                            resetPasswordObserver.postValue(it)
                        } else {
                            errorObserver.postValue(it.message.toString())
                        }
                    }
                }
                if (response is ResponseWrapper.Error) {
                    dispatchOnFailure(response.value as Throwable)
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Form fields travel as RequestBody parts plus an optional image part that is passed on to the
     * repository as given. success() runs on every outcome except a success-false response, which
     * only sets errorObserver.
     */
    fun signUp(reqData: HashMap<String, RequestBody>, image: MultipartBody.Part?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.signUp(reqData, image)
                if (response is ResponseWrapper.Success) {
                    (response.value as AuthResponseModel).let {
                        if (it.success) {
                            // NEW_USER is written before setAuthResponse posts SIGN_UP_SUCCESS, so
                            // the flag write is issued before the event goes out. success() is
                            // called here and again inside setAuthResponse.
                            SharedPref.instance?.putBoolean(
                                AppConstants.PrefConstants.NEW_USER.value,
                                true
                            )
                            success()
                            setAuthResponse(it, LiveUiEvent.SIGN_UP_SUCCESS, true)
                        } else {
                            errorObserver.postValue(it.message.toString())
                        }
                    }
                }
                if (response is ResponseWrapper.Error) {
                    success()
                    dispatchOnFailure(response.value as Throwable)
                }
            } catch (e: Exception) {
                success()
                dispatchOnFailure(e)
            }
        }
    }

    fun socialLogin(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                val response = repository.socialLogin(reqData)
                if (response is ResponseWrapper.Success) {
                    (response.value as AuthResponseModel).let {
                        if (it.success) {
                            setAuthResponse(it, LiveUiEvent.LOGIN_SUCCESS, true)
                        } else {
                            // Only this method passes the response status to error() along with
                            // the message.
                            error(it.message, it.status)
                        }
                    }
                }
                if (response is ResponseWrapper.Error) {
                    dispatchOnFailure(response.value as Throwable)
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * updateProfileLiveData receives the model on both outcomes, and success() runs only for a
     * true flag. The values stored in SharedPref are not refreshed here, since setAuthResponse is
     * not called.
     */
    fun updateProfile(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                val response = repository.updateProfile(reqData)
                if (response is ResponseWrapper.Success) {
                    (response.value as AuthResponseModel).let {
                        if (it.success) {
                            success()
                            updateProfileLiveData.postValue(it)
                        } else {
                            updateProfileLiveData.postValue(it)
                        }
                    }
                }
                if (response is ResponseWrapper.Error) {
                    dispatchOnFailure(response.value as Throwable)
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Copies the server's user record into SharedPref, then calls success() and posts the given
     * LiveUiEvent. The updateToken block writes the user type, login flag, vendor data,
     * subscription plan, access token and email-verified flag; the rest is written on every call.
     * When SharedPref.instance is null nothing runs, the UI event included, because all the work
     * sits inside its let.
     */
    private fun setAuthResponse(
        response: AuthResponseModel,
        liveUIEvent: LiveUiEvent,
        updateToken: Boolean
    ) {
        SharedPref.instance?.let {
            if (updateToken) {
                it.putString(AppConstants.PrefConstants.USER_TYPE.value, response.data.user_type)
                // Planners are marked logged in at once. Vendors are marked only when both
                // completion flags equal 1; for example, profile 1 and store 0 leaves IS_LOGIN as
                // it was.
                if (response.data.user_type == AppConstants.USER_TYPE.PLANNER.value) {
                    it.putBoolean(AppConstants.PrefConstants.IS_LOGIN.value, true)
                } else if (response.data.user_type == AppConstants.USER_TYPE.VENDOR.value) {
                    if (response.data.is_vendor_profile_completed == 1 && response.data.is_digital_store_completed == 1) {
                        it.putBoolean(AppConstants.PrefConstants.IS_LOGIN.value, true)
                    }
                }
                if (response.data.user_type == AppConstants.USER_TYPE.VENDOR.value) {
                    // Vendor registration data comes from the first userDetails entry. The
                    // business name is stored only when that entry has a non-null business_name.
                    if (!response.data.userDetails?.isEmpty()!!) {

                        SharedPref.instance
                            ?.storeVendorRegistrationData(response.data?.userDetails!!.get(0))

                        val firstUserDetail = response.data.userDetails.firstOrNull()
                        firstUserDetail?.business_name?.let { it1 ->
                            SharedPref.instance?.putString(
                                AppConstants.PrefConstants.BUSINESS_NAME.value,
                                it1
                            )
                        }
                    }
                    // While the plan is active, SUBS_PLAN holds the subscription type as text
                    // (subscription_type 2 gives "2"). Once is_subscription_expired is true it
                    // holds "-1".
                    if (!response.data.is_subscription_expired) {
                        SharedPref.instance?.putString(
                            AppConstants.PrefConstants.SUBS_PLAN.value,
                            "${response.data.subscription_type}"
                        )
                    } else {
                        SharedPref.instance?.putString(
                            AppConstants.PrefConstants.SUBS_PLAN.value,
                            "-1"
                        )
                    }

                    // is_free_trail_used is stored under AppConstants.isSubscribe and then read
                    // back only for the debug log.
                    val isFreeTrailUsed = response.data.is_free_trail_used
                    Log.d("VendorRegistration", "is_free_trail_used: $isFreeTrailUsed")
                    SharedPref.instance?.putBoolean(AppConstants.isSubscribe, isFreeTrailUsed)
                    Log.d(
                        "VendorRegistration",
                        "SharedPref_is_free_trail_used: ${
                            SharedPref.instance?.getBoolean(AppConstants.isSubscribe).toString()
                        }"
                    )
                }


                // The access token is replaced only inside the updateToken branch; every caller in
                // this class passes true.
                it.putString(
                    AppConstants.PrefConstants.ACCESS_TOKEN.value,
                    response.data.access_token
                )
                // Stores true only when email_verified_at is non-null, its text is non-empty, it
                // is not the number 0 and its text is not "null". For example, a value of 0 or
                // null stores false.
                it.putBoolean(
                    AppConstants.PrefConstants.EMAIL_VERIFIED.value,
                    if (response.data?.email_verified_at != null && response.data?.email_verified_at.toString().length > 0 && response.data?.email_verified_at != 0 && response.data?.email_verified_at.toString().toString() != "null") true else false
                )
            }
            // Runs whatever updateToken is. The first digital_store entry's id becomes
            // DIGITAL_STORE_ID, and an empty list leaves the stored id untouched.
            if (response.data?.digital_store!!.isNotEmpty()) {
                it.putInt(
                    AppConstants.PrefConstants.DIGITAL_STORE_ID.value,
                    response.data?.digital_store!![0].id!!
                )
            }
            // The whole data object is also saved as JSON in USER_DATA, next to the single fields
            // written below.
            it.putString(AppConstants.PrefConstants.USER_DATA.value, Gson().toJson(response.data))
            it.putString(AppConstants.PrefConstants.SOCIAL_ID.value, response.data.social_id)
            it.putString(AppConstants.PrefConstants.FULL_NAME.value, response.data.full_name)
            // The user id is saved twice: as text in USER_ID and as an Int in VENDOR_USER_ID.
            it.putString(AppConstants.PrefConstants.USER_ID.value, response.data.id.toString())
            it.putInt(AppConstants.PrefConstants.VENDOR_USER_ID.value, response.data.id!!)
            it.putInt(
                AppConstants.PrefConstants.IS_VENDOR_COMPLETE.value,
                response.data.is_vendor_profile_completed!!
            )
            it.putInt(
                AppConstants.PrefConstants.IS_STORE_FRONT_COMPLETE.value,
                response.data.is_digital_store_completed!!
            )
            it.putString(AppConstants.PrefConstants.EMAIL.value, response.data.email)
            it.putString(AppConstants.PrefConstants.IMAGE.value, response.data.image)
            it.putString(
                AppConstants.PrefConstants.ACCOUNT_TYPE.value,
                "${response.data.account_type}"
            )
            // Nullable fields fall back to defaults here: empty text for phone, user name and
            // country code, and 0 for the notification setting.
            it.putString(AppConstants.PrefConstants.PHONE.value, response.data.phone ?: "")
            it.putInt(
                AppConstants.PrefConstants.NOTIFICATION.value,
                response.data.pushNotification ?: 0
            )
            it.putString(AppConstants.PrefConstants.USER_NAME.value, response.data.user_name ?: "")
            it.putString(
                AppConstants.PrefConstants.USER_ADDRESS.value,
                Gson().toJson(response.data.addresses)
            )
            it.putString(
                AppConstants.PrefConstants.COUNTRY_CODE.value,
                response.data.country_code ?: ""
            )
            // Taken from the address object; stored as empty text when addresses or its country is
            // null.
            it.putString(
                AppConstants.PrefConstants.COUNTRY.value,
                response.data.addresses?.country ?: ""
            )
            // Written only when email_token is present, so a response without one keeps the token
            // stored earlier.
            if (response.data?.email_token != null) {
                it.putString(
                    AppConstants.PrefConstants.OTP_TOKEN.value,
                    response.data?.email_token ?: ""
                )
            }
            // success() and the UI event come last, after every preference write has been issued.
            success()
            uiLiveEvent.postValue(LiveActions<Any>(liveUIEvent))
        }
    }

    /**
     * Posts to getProfileLiveData on both outcomes and also raises error(message) when the flag is
     * not true. No loading() call is made.
     */
    fun getProfile() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getProfile()
                if (response is ResponseWrapper.Success) {
                    (response.value as AuthResponseModel).let {
                        if (it.success == true) {
                            getProfileLiveData.postValue(it)
                        }else{
                            getProfileLiveData.postValue(it)
                            error(it.message)
                        }
                    }
                }
                if (response is ResponseWrapper.Error) {
                    dispatchOnFailure(response.value as Throwable)
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }


    /**
     * Shares getProfileLiveData with getProfile, but a false flag only posts the model, without
     * calling error().
     */
    fun getProfileById(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getProfileById(reqData)
                if (response is ResponseWrapper.Success) {
                    (response.value as AuthResponseModel).let {
                        if (it.success == true) {
                            getProfileLiveData.postValue(it)
                        }else{
                            getProfileLiveData.postValue(it)

                        }
                    }
                }
                if (response is ResponseWrapper.Error) {
                    dispatchOnFailure(response.value as Throwable)
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    fun chatList(body: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.chatList(body)
                if (response is ResponseWrapper.Success) {
                    (response.value as ChatListModel).let {
                        if (it.success == true) {
                            chatList.postValue(it)
                        }else{
                            error(it.message)
                        }
                    }
                }
                if (response is ResponseWrapper.Error) {
                    dispatchOnFailure(response.value as Throwable)
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * page is passed straight to the repository, and a false flag goes to error(message) instead
     * of getEvents.
     */
    fun getEventChat(page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getEventChat(page)
                if (response is ResponseWrapper.Success) {
                    (response.value as HomeModel).let {
                        if (it.success == true) {
                            getEvents.postValue(it)
                        }else{
                            error(it.message)
                        }
                    }
                }
                if (response is ResponseWrapper.Error) {
                    dispatchOnFailure(response.value as Throwable)
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * success() and forgotObserver fire only for a true flag; otherwise the message text goes to
     * errorObserver.
     */
    fun forgotPassword(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                val response = repository.forgotPassword(reqData)
                if (response is ResponseWrapper.Success) {
                    (response.value as BaseResponseModel).let {
                        if (it.success) {
                            success()
                            forgotObserver.postValue(it)
                        } else {
                            errorObserver.postValue(it.message.toString())
                        }
                    }
                }
                if (response is ResponseWrapper.Error) {
                    dispatchOnFailure(response.value as Throwable)
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Same pattern as forgotPassword: a true flag reaches changePasswordObserver, and a false one
     * sends its message to errorObserver.
     */
    fun changePassword(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                val response = repository.changePassword(reqData)
                if (response is ResponseWrapper.Success) {
                    (response.value as BaseResponseModel).let {
                        if (it.success) {
                            success()
                            changePasswordObserver.postValue(it)
                        } else {
                            errorObserver.postValue(it.message.toString())
                        }
                    }
                }
                if (response is ResponseWrapper.Error) {
                    dispatchOnFailure(response.value as Throwable)
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * On success two signals go out: a LOGOUT_SUCCESS event carrying the server message on
     * uiLiveEvent, and the model on logoutObservor. success() is not called in this method.
     */
    fun logout() {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                val response = repository.logout()
                if (response is ResponseWrapper.Success) {
                    (response.value as BaseResponseModel).let {
                        Log.d("TAG", "response.success" + it.success)
                        if (it.success == true) {
                            Log.d("TAG", "response.message" + it.message)
                            Log.d("TAG", "uiLiveEvent: " + uiLiveEvent)
                            uiLiveEvent.postValue(LiveActions(it.message, LiveUiEvent.LOGOUT_SUCCESS))

                            logoutObservor.postValue(it)

                        }else{
                            error(it.message)
                        }
                    }
                }
                if (response is ResponseWrapper.Error) {
                    dispatchOnFailure(response.value as Throwable)
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Sends the same LOGOUT_SUCCESS event as logout, so any handler for that event runs for both.
     * logoutObservor is not touched here.
     */
    fun deleteAccount() {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                val response = repository.deleteAccount()
                if (response is ResponseWrapper.Success) {
                    (response.value as BaseResponseModel).let {
                        if (it.success == true) {
                            success()
                            uiLiveEvent.postValue(LiveActions(it.message, LiveUiEvent.LOGOUT_SUCCESS))
                        }else{
                            error(it.message)
                        }
                    }
                }
                if (response is ResponseWrapper.Error) {
                    dispatchOnFailure(response.value as Throwable)
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * A response with success false is dropped with no error and no post, so
     * responseAppSettingData keeps its previous value.
     */
    fun appSetting() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.appSetting()
                if (response is ResponseWrapper.Success) {
                    (response.value as AppSettingModel).let {
                        if (it.success){
                            responseAppSettingData.postValue(it)
                        }
                    }
                }
                if (response is ResponseWrapper.Error) {
                    dispatchOnFailure(response.value as Throwable)
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * On success the sent status is stored, the model is posted and its message is also shown as
     * a snackbar.
     */
    fun notificationOnOff(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.notificationOnOff(reqData)
                if (response is ResponseWrapper.Success) {
                    (response.value as AppSettingModel).let {
                        // status is read as text and parsed to Int, so 1 and "1" both store 1. A
                        // missing key parses "null", throws NumberFormatException and ends in the
                        // catch below.
                        if (it.success == true) {
                            // The switch's new state is stored only once the server has taken it.
                            SharedPref.instance?.putInt(AppConstants.PrefConstants.NOTIFICATION.value, reqData["status"].toString().toInt())
                            nootification.postValue(it)
                            uiLiveEvent.postValue(LiveActions(it.message, LiveUiEvent.SNACKBAR))

                        }else{
                            error(it.message)
                        }
                    }
                }
                if (response is ResponseWrapper.Error) {
                    dispatchOnFailure(response.value as Throwable)
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * success() runs only for a true flag, but reportObservor gets the model either way.
     */
    fun ReportUser(hashMap: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.ReportUser(hashMap)
                if (response is ResponseWrapper.Success) {
                    (response.value as BaseResponseModel).let {
                        if (it.success == true) {
                            success()
                            reportObservor.postValue(it)
                        }else{
                            reportObservor.postValue(it)
                        }
                    }
                }
                if (response is ResponseWrapper.Error) {
                    dispatchOnFailure(response.value as Throwable)
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    fun blockUser(hashMap: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.blockUser(hashMap)
                if (response is ResponseWrapper.Success) {
                    (response.value as BaseResponseModel).let {
                        if (it.success == true) {
                            blockObservor.postValue(it)
                        }else{
                            blockObservor.postValue(it)
                        }
                    }
                }
                if (response is ResponseWrapper.Error) {

                    // A 401 is recognised only by searching the error's text for "401". Any error
                    // whose toString contains those digits posts OPEN_LOGIN instead of going to
                    // dispatchOnFailure.
                    if (response.value.toString().contains("401")) {
                        uiLiveEvent.postValue(
                            LiveActions(
                                "Unauthorized: Please log in to access this resource.",
                                LiveUiEvent.OPEN_LOGIN
                            )
                        )
                    } else {
                        dispatchOnFailure(response.value as Throwable)

                    }

                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * page is sent as a String, and the list is posted whatever its success flag.
     */
    fun blockList(page : String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.blockList( page )
                if (response is ResponseWrapper.Success) {
                    (response.value as BlockedUserResponse).let {
                        if (it.success == true) {
                            blockListObservor.postValue(it)
                        }else{
                            blockListObservor.postValue(it)
                        }
                    }
                }
                if (response is ResponseWrapper.Error) {
                    dispatchOnFailure(response.value as Throwable)
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    fun stripePayment() {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                val response = repository.stripePayment()
                if (response is ResponseWrapper.Success) {
                    (response.value as StripeModel).let {
                        // check throws IllegalStateException carrying the server message when
                        // success is false. The catch below passes it to dispatchOnFailure, so
                        // strtipePayment never receives a failed model.
                        check(it.success) { it.message }
                        success()
                        strtipePayment.postValue(it)
                    }
                }
                if (response is ResponseWrapper.Error) {
                    // Uses the same text search for "401" as blockUser.
                    if (response.value.toString().contains("401")) {
                        uiLiveEvent.postValue(
                            LiveActions(
                                "Unauthorized: Please log in to access this resource.",
                                LiveUiEvent.OPEN_LOGIN
                            )
                        )
                    } else {
                        dispatchOnFailure(response.value as Throwable)

                    }                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Launched without a dispatcher, so it runs on viewModelScope's main dispatcher, where setting
     * .value directly is allowed while the repository call suspends. There is no try/catch here.
     */
    fun s3ImageUpload(images: MultipartBody.Part) {
        viewModelScope.launch {
        uploadImageStatus.value = TaskStatus.LOADING
        val response = repository.s3ImageProfileUpload(images)
        // uploadImageDataa is replaced only on SUCCESS with a non-null result. The status is set
        // afterwards, so an observer reacting to SUCCESS reads the new data.
        if (response.first == TaskStatus.SUCCESS)
            response.second?.let {
                uploadImageDataa = it
            }
        uploadImageStatus.value = response.first as TaskStatus?
        }
    }
    /**
     * Created during construction from the application context of MyApp's instance.
     */
    val connectionLiveData = ConnectionLiveData(MyApp.getInstance().applicationContext)

    /**
     * Holds the last successful image upload. It starts as an empty S3ImageUploadResponse and is
     * not reset between uploads.
     */
    var uploadImageDataa: S3ImageUploadResponse = S3ImageUploadResponse()
    var uploadImageStatus: SingleLiveEvent<TaskStatus> = SingleLiveEvent()
    var uploadMediaData: S3ImageUploadResponse = S3ImageUploadResponse()
    var uploadMediaStatus: SingleLiveEvent<TaskStatus> = SingleLiveEvent()
    /**
     * Follows the same flow as s3ImageUpload for a list of parts, with its own data and status
     * fields so the two uploads do not overwrite each other.
     */
    fun s3MediaUplaod(images: List<MultipartBody.Part>) {
        viewModelScope.launch {
            uploadMediaStatus.value = TaskStatus.LOADING
            val response = repository.s3MediaUpload(images)
            if (response.first == TaskStatus.SUCCESS)
                response.second?.let {
                    uploadMediaData = it
                }
            uploadMediaStatus.value = response.first as TaskStatus?
        }
    }
    /**
     * Filled by appSetting with successful responses only.
     */
    var responseAppSettingData = MutableLiveData<AppSettingModel>()
    var resetPasswordObserver = MutableLiveData<BaseResponseModel>()
    /**
     * Receives the model from notificationOnOff after the new status has been stored.
     */
    var nootification = MutableLiveData<AppSettingModel>()
    var updateProfileLiveData = MutableLiveData<AuthResponseModel>()
    var getProfileLiveData = MutableLiveData<AuthResponseModel>()

    ///logout
    var logoutObservor = MutableLiveData<BaseResponseModel>()
}
