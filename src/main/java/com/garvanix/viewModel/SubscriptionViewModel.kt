/*
 * Runs subscription operations for the UI (details, add, transfer, buy, plan list, cancel, promo
 * code) and publishes each result through its own MutableLiveData field. Each public method
 * launches a coroutine on viewModelScope with Dispatchers.IO and calls one SubscriptionRepository
 * method. It reports status through the inherited loading(), success(), error() and
 * dispatchOnFailure() calls. getSubscriptionDetails reads a raw HTTP-style response (code, error
 * body, body), while the other methods branch on ResponseWrapper.Success or ResponseWrapper.Error.
 * The only state the calls share is these LiveData fields, so the methods can be called in any
 * order.
 */
package com.garvanix.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garvanix.base.BaseViewModel
import com.garvanix.base.LiveActions
import com.garvanix.base.LiveUiEvent
import com.garvanix.model.SubscriptionDetailsResponseModel
import com.garvanix.model.SubscriptionPlanResModel
import com.garvanix.model.stripe.BuySubscritionResModel
import com.garvanix.repository.ResponseWrapper
import com.garvanix.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import javax.inject.Inject

/**
 * The repository is supplied through constructor injection; this class holds no other dependency.
 */
class SubscriptionViewModel @Inject constructor(
    private val repository: SubscriptionRepository
) : BaseViewModel() {

    /**
     * Each field receives results from exactly one method, always via postValue, because the
     * writes happen on an IO thread where setValue is not allowed.
     */
    var getSubscriptionDetailsMutableLiveData: MutableLiveData<SubscriptionDetailsResponseModel> =
        MutableLiveData()
    var addSubscriptionDetailsMutableLiveData: MutableLiveData<SubscriptionDetailsResponseModel> =
        MutableLiveData()
    /**
     * Filled by transferSubscriptionApi, not by any method whose name mentions restore.
     */
    var restoreSubscriptionOnservor: MutableLiveData<SubscriptionDetailsResponseModel> =
        MutableLiveData()
    /**
     * The buy, plan, cancel and promo fields also receive models whose success flag is false, so
     * observers must read model.success themselves.
     */
    var buySubscriptionLiveData: MutableLiveData<BuySubscritionResModel> =
        MutableLiveData()
    var getSubscriptionPlansLiveData: MutableLiveData<SubscriptionPlanResModel> =
        MutableLiveData()
    var cancelSubscriptionLiveData: MutableLiveData<BuySubscritionResModel> =
        MutableLiveData()
    var applyPromoCodeLiveData: MutableLiveData<BuySubscritionResModel> =
        MutableLiveData()


    /**
     * Unlike the other methods, this one never calls loading() before the request.
     */
    fun getSubscriptionDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getSubscriptionDetails()

                // A non-2xx status stops here: the error text includes the status code, e.g.
                // "Server error: 404", and no LiveData is posted.
                if (!response.isSuccessful) {
                    val errorBody = response.errorBody()?.string()
                    val code = response.code()
                    Log.e("error", "getSubscriptionDetails: HTTP Error - $code $errorBody")
                    error("Server error: $code", errorCode = code)
                    return@launch
                }

                // A successful status with an empty or unparsed body is reported with a null
                // errorCode, so observers can tell it apart from server-side failures.
                val model = response.body()
                if (model == null) {
                    Log.e("error", "getSubscriptionDetails: Response body is null")
                    error("Response body is null", errorCode = null)
                    return@launch
                }

                Log.d("success", "getSubscriptionDetails: Response successfully parsed")

                // Only a model with success set to true reaches observers; otherwise its message
                // and status go to error().
                if (model.success) {
                    Log.d("success4", "getSubscriptionDetails: Success condition met")
                    getSubscriptionDetailsMutableLiveData.postValue(model)
                } else {
                    Log.d("failure", "getSubscriptionDetails: Success false in response")
                    error(model.message, errorCode = model.status)

                }

                // success() runs after both branches, so on the failure path it follows the
                // error() call.
                success()

            } catch (e: Exception) {
                Log.e("exception", "getSubscriptionDetails: Exception occurred - ${e.message}")
                dispatchOnFailure(e)
            }
        }

    }
    /**
     * The request body is passed through unchanged, and this method does not call loading().
     */
    fun addSubscription(hashmap: RequestBody) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                when (val response = repository.addSubscription(hashmap)) {
                    is ResponseWrapper.Success -> {
                        // This cast is unchecked; if the wrapped value is another type, the
                        // resulting ClassCastException falls to the catch block and goes to
                        // dispatchOnFailure.
                        val model = response.value as SubscriptionDetailsResponseModel
                        if (model.success) {
                            success()
                            addSubscriptionDetailsMutableLiveData.postValue(model)
                        } else {
                            error(model.message, errorCode = model.status)
                        }
                    }

                    is ResponseWrapper.Error -> {
                        // The 401 test looks at the text form of the error value. A value whose
                        // text contains "401" posts an OPEN_LOGIN action, and any other value,
                        // e.g. one containing "500", goes through dispatchOnFailure.
                        val errorCode = response.value.toString()
                        if (errorCode.contains("401")) {
                            uiLiveEvent.postValue(
                                LiveActions(
                                    "Unauthorized: Please log in to access this resource.",
                                    LiveUiEvent.OPEN_LOGIN
                                )
                            )
                        } else {
                            // If the error value is not a Throwable, this cast throws, and the
                            // catch below handles it through dispatchOnFailure.
                            dispatchOnFailure(response.value as Throwable)
                        }
                    }
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }
    /**
     * Same flow as addSubscription, except that loading() runs first and the result is posted to
     * restoreSubscriptionOnservor.
     */
    fun transferSubscriptionApi(hashmap: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                when (val response = repository.transferSubscriptionApi(hashmap)) {
                    is ResponseWrapper.Success -> {
                        val model = response.value as SubscriptionDetailsResponseModel
                        if (model.success) {
                            success()
                            restoreSubscriptionOnservor.postValue(model)
                        } else {
                            error(model.message, errorCode = model.status)
                        }
                    }

                    is ResponseWrapper.Error -> {
                        val errorCode = response.value.toString()
                        if (errorCode.contains("401")) {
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
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }
    /**
     * Both branches of the success check post the model; only the true branch calls success()
     * first.
     */
    fun buySubscription(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                when (val response = repository.buySubscription(reqData)) {
                    is ResponseWrapper.Success -> {
                        val model = response.value as BuySubscritionResModel
                        if (model.success) {
                            success()
                            buySubscriptionLiveData.postValue(model)
                        } else {
                            buySubscriptionLiveData.postValue(model)
                        }
                    }

                    is ResponseWrapper.Error -> {
                        // success() is called before dispatchOnFailure on this path, so the
                        // failure report is the later of the two calls.
                        success()
                        dispatchOnFailure(response.value as Throwable)
                    }
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }
    /**
     * Follows the same flow as buySubscription: the plan model is posted whatever its success
     * flag.
     */
    fun getSubscriptionPlans() {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                when (val response = repository.getSubscriptionPlans()) {
                    is ResponseWrapper.Success -> {
                        val model = response.value as SubscriptionPlanResModel
                        if (model.success) {
                            success()
                            getSubscriptionPlansLiveData.postValue(model)
                        } else {
                            getSubscriptionPlansLiveData.postValue(model)
                        }
                    }

                    is ResponseWrapper.Error -> {
                        // This uses the same order as in buySubscription: success() runs first,
                        // then the wrapped Throwable goes to dispatchOnFailure.
                        success()
                        dispatchOnFailure(response.value as Throwable)
                    }
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }
    /**
     * This is the same sequence as buySubscription, posting to cancelSubscriptionLiveData.
     */
    fun cancelSubscription(map: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                when (val response = repository.cancelSubscription(map)) {
                    is ResponseWrapper.Success -> {
                        val model = response.value as BuySubscritionResModel
                        if (model.success) {
                            success()
                            cancelSubscriptionLiveData.postValue(model)
                        } else {
                            cancelSubscriptionLiveData.postValue(model)
                        }
                    }

                    is ResponseWrapper.Error -> {
                        // An exception thrown inside this branch, including a failed Throwable
                        // cast, is caught below and goes to dispatchOnFailure without a second
                        // success() call.
                        success()
                        dispatchOnFailure(response.value as Throwable)
                    }
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }
    /**
     * Follows the buySubscription flow and logs the model before and after the success check.
     */
    fun applyPromoCode(map: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                when (val response = repository.applyPromoCode(map)) {
                    is ResponseWrapper.Success -> {
                        val model = response.value as BuySubscritionResModel
                        Log.d("Response", "applyPromoCode: $model")
                        if (model.success) {
                            Log.d("Response", "applyPromoCode1: $model")
                            success()
                            applyPromoCodeLiveData.postValue(model)
                        } else {
                            applyPromoCodeLiveData.postValue(model)
                        }
                    }

                    is ResponseWrapper.Error -> {
                        // This repeats the error-branch ordering of the other wrapper-based
                        // methods, calling success() and then dispatchOnFailure.
                        success()
                        dispatchOnFailure(response.value as Throwable)
                    }
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

}
