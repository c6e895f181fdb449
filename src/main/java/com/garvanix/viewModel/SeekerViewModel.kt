/*
 * Connects screens to AuthenticationRepository for analytics, vendor registration and booking,
 * digital-store, category, geocoding and vendor-list requests, and publishes each result through a
 * LiveData field. Each public method launches a coroutine in viewModelScope on Dispatchers.IO,
 * awaits one repository call, matches the ResponseWrapper, casts a Success value to the expected
 * model and posts it. Error values and thrown exceptions, including failed casts, go to the
 * inherited dispatchOnFailure and not to any field. Most methods call the inherited loading()
 * first, but which paths then reach success() differs from method to method. Five vendor-list
 * queries share favVendors, so whichever response is posted last replaces the others.
 */
package com.garvanix.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garvanix.base.BaseViewModel
import com.garvanix.base.SingleLiveEvent
import com.garvanix.model.AcceptBookingModel
import com.garvanix.model.AnalyticsResponse
import com.garvanix.model.BaseResponseModel
import com.garvanix.model.DigitalStoreModel
import com.garvanix.model.FavoriteVendors
import com.garvanix.model.GeoCodeResponse
import com.garvanix.model.UserCategories
import com.garvanix.model.VendorBookings
import com.garvanix.model.VendorRegistrationModel
import com.garvanix.repository.AuthenticationRepository
import com.garvanix.repository.ResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Gets its single repository by constructor injection. The fields are public var, so observers
 * must attach to the instance that the methods post to.
 */
class SeekerViewModel @Inject constructor(private val repository: AuthenticationRepository) :
    BaseViewModel() {
    /**
     * Holds updateAnalytics results from getAnalyticsDetailApi. Fetched analytics go to
     * getAnalyticsData instead.
     */
    var analyticsObservor:MutableLiveData<BaseResponseModel>  = MutableLiveData()
    var registerVendor:MutableLiveData<VendorRegistrationModel>  = MutableLiveData()
    /**
     * Built as SingleLiveEvent but typed as MutableLiveData, so observers use the plain LiveData
     * API while delivery follows SingleLiveEvent. The property shares its name with the bookVendor
     * method, which Kotlin resolves by call syntax.
     */
    var bookVendor:MutableLiveData<BaseResponseModel>  = SingleLiveEvent()
    /**
     * Also built as SingleLiveEvent, unlike the plain MutableLiveData fields around it.
     */
    var getVendorBooking:MutableLiveData<VendorBookings>  = SingleLiveEvent()
    var acceptBooking:MutableLiveData<AcceptBookingModel>  = MutableLiveData()
    var addUpdateDigitalStore:MutableLiveData<DigitalStoreModel>  = MutableLiveData()
    var getDigitalStoreModel:MutableLiveData<DigitalStoreModel>  = MutableLiveData()
    var getUserCategories  = MutableLiveData<UserCategories>()
    /**
     * Shared by getFavoriteVendors, getAllFeaturedVendors, getEventVendors, getCategoryVendors and
     * searchVendor. If getFavoriteVendors and then searchVendor are called and the search response
     * arrives first, observers end up holding the favorites response.
     */
    var favVendors  = MutableLiveData<FavoriteVendors>()
    var locationData = MutableLiveData<GeoCodeResponse>()
    /**
     * Shares its name with the getAnalyticsData() method; a reference without parentheses means
     * this field.
     */
    var getAnalyticsData = MutableLiveData<AnalyticsResponse>()
    var deleteStoreImages = MutableLiveData<BaseResponseModel>()

    /**
     * Calls neither loading() nor success(), so it does not drive the inherited loading state.
     */
    fun getAnalyticsData() {
        // Runs off the main thread, which is why every field is updated with postValue and not
        // setValue. If several posts arrive before the main thread runs, observers see only the
        // last one.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only Success and Error are handled. Any other ResponseWrapper case reaches the
                // empty else branch, which posts nothing and reports no failure.
                when (val result = repository.getAnalytics()) {
                    is ResponseWrapper.Success -> {
                        // If the Success value is not an AnalyticsResponse, the cast throws
                        // ClassCastException, which the catch below passes to dispatchOnFailure.
                        val responseModel = result.value as AnalyticsResponse
                        // Both branches post the same object, so observers must read the success
                        // flag themselves to tell an accepted response from a rejected one.
                        if (responseModel.success) {
                            getAnalyticsData.postValue(responseModel)
                        } else {
                            getAnalyticsData.postValue(responseModel)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        // The Error value must be a Throwable; any other type makes this cast
                        // throw, and the catch then dispatches that ClassCastException in place of
                        // the original error.
                        dispatchOnFailure(result.value as Throwable)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Sends the map to updateAnalytics. loading() runs on the IO thread before the try, so an
     * exception thrown by loading() itself is not handled by the catch.
     */
    fun getAnalyticsDetailApi(map: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                when (val result = repository.updateAnalytics(map)) {
                    is ResponseWrapper.Success -> {
                        val responseModel = result.value as BaseResponseModel
                        if (responseModel.success) {
                            // success() runs only when the flag is true. A false flag, an Error or
                            // an exception leaves whatever state loading() set as it is, as far as
                            // this method goes.
                            success()
                            analyticsObservor.postValue(responseModel)
                        } else {
                            analyticsObservor.postValue(responseModel)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        dispatchOnFailure(result.value as Throwable)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Follows the same loading() and success() pattern as getAnalyticsDetailApi, posting
     * VendorRegistrationModel to the registerVendor field.
     */
    fun registerVendor(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                when (val result = repository.registerVendor(reqData)) {
                    is ResponseWrapper.Success -> {
                        val responseModel = result.value as VendorRegistrationModel
                        if (responseModel.success) {
                            success()
                            registerVendor.postValue(responseModel)
                        } else {
                            registerVendor.postValue(responseModel)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        dispatchOnFailure(result.value as Throwable)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Calls neither loading() nor success(). The result goes to the SingleLiveEvent-backed
     * bookVendor field.
     */
    fun bookVendor(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                when (val result = repository.bookVendor(reqData)) {
                    is ResponseWrapper.Success -> {
                        val responseModel = result.value as BaseResponseModel
                        if (responseModel.success) {
                            bookVendor.postValue(responseModel)
                        } else {
                            bookVendor.postValue(responseModel)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        dispatchOnFailure(result.value as Throwable)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Also skips loading(). reqData is passed unchanged to the repository, and the result goes to
     * the SingleLiveEvent-backed getVendorBooking field.
     */
    fun getVendorBookings(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                when (val result = repository.getVendorBookings(reqData)) {
                    is ResponseWrapper.Success -> {
                        val responseModel = result.value as VendorBookings
                        if (responseModel.success) {
                            getVendorBooking.postValue(responseModel)
                        } else {
                            getVendorBooking.postValue(responseModel)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        dispatchOnFailure(result.value as Throwable)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Like bookVendor it skips loading(). A true or false flag both end with an AcceptBookingModel
     * posted to acceptBooking.
     */
    fun acceptRejectRequest(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                when (val result = repository.acceptRejectRequest(reqData)) {
                    is ResponseWrapper.Success -> {
                        val responseModel = result.value as AcceptBookingModel
                        if (responseModel.success) {
                            acceptBooking.postValue(responseModel)
                        } else {
                            acceptBooking.postValue(responseModel)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        dispatchOnFailure(result.value as Throwable)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Posts the GeoCodeResponse to locationData; success() is called only when the flag is true.
     */
    fun apiGetGeocodeAddress(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                when (val result = repository.apiGetGeocodeAddress(reqData)) {
                    is ResponseWrapper.Success -> {
                        val responseModel = result.value as GeoCodeResponse
                        if (responseModel.success) {
                            success()
                            locationData.postValue(responseModel)
                        } else {
                            locationData.postValue(responseModel)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        dispatchOnFailure(result.value as Throwable)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Posts the result to deleteStoreImages; success() is called when the flag is true.
     */
    fun deleteDigitalStoreImages(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                when (val result = repository.deleteDigitalStoreImages(reqData)) {
                    is ResponseWrapper.Success -> {
                        val responseModel = result.value as BaseResponseModel
                        if (responseModel.success) {
                            success()
                            deleteStoreImages.postValue(responseModel)
                        } else {
                            deleteStoreImages.postValue(responseModel)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        dispatchOnFailure(result.value as Throwable)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // success() runs here before dispatching the exception, but the Error branch above
                // does not call it.
                success()
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Calls success() on the Success, Error and exception paths; only the empty else branch skips
     * it.
     */
    fun addUpdateDigitalStore(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                when (val result = repository.addUpdateDigitalStore(reqData)) {
                    is ResponseWrapper.Success -> {
                        // success() runs before the cast. For example, if the value is not a
                        // DigitalStoreModel, success() runs, the cast throws, and the catch calls
                        // success() a second time before dispatchOnFailure.
                        success()
                        val responseModel = result.value as DigitalStoreModel
                        if (responseModel.success) {
                            addUpdateDigitalStore.postValue(responseModel)
                        } else {
                            addUpdateDigitalStore.postValue(responseModel)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        success()
                        dispatchOnFailure(result.value as Throwable)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                success()
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Calls neither loading() nor success(). On a false flag it adds an error(...) call after
     * posting.
     */
    fun getDigitalStore(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                when (val result = repository.getDigitalStore(reqData)) {
                    is ResponseWrapper.Success -> {
                        val responseModel = result.value as DigitalStoreModel
                        if (responseModel.success) {
                            getDigitalStoreModel.postValue(responseModel)
                        } else {
                            getDigitalStoreModel.postValue(responseModel)
                            // Runs after the post, so observers of getDigitalStoreModel receive
                            // the failed model whatever error does with the message.
                            error(responseModel.message)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        dispatchOnFailure(result.value as Throwable)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Calls loading() but never success(). On a false flag it posts the UserCategories response
     * and then calls error with its message.
     */
    fun getUserCategories(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                when (val result = repository.getUserCategories(reqData)) {
                    is ResponseWrapper.Success -> {
                        val responseModel = result.value as UserCategories
                        if (responseModel.success) {
                            getUserCategories.postValue(responseModel)
                        } else {
                            getUserCategories.postValue(responseModel)
                            error(responseModel.message)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        dispatchOnFailure(result.value as Throwable)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * page is forwarded to the repository next to the map; any paging rule is left to the
     * repository. A false flag posts the response and then calls error with its message.
     */
    fun getFavoriteVendors(map: HashMap<String, Any>, page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                when (val result = repository.getFavoriteVendors(map, page)) {
                    is ResponseWrapper.Success -> {
                        val responseModel = result.value as FavoriteVendors
                        if (responseModel.success) {
                            favVendors.postValue(responseModel)
                        } else {
                            favVendors.postValue(responseModel)
                            error(responseModel.message)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        dispatchOnFailure(result.value as Throwable)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Same flow as getFavoriteVendors, but it calls getAllFeaturedVendors and also posts a
     * FavoriteVendors model into the shared favVendors.
     */
    fun getAllFeaturedVendors(map: HashMap<String, Any>, page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                when (val result = repository.getAllFeaturedVendors(map, page)) {
                    is ResponseWrapper.Success -> {
                        val responseModel = result.value as FavoriteVendors
                        if (responseModel.success) {
                            favVendors.postValue(responseModel)
                        } else {
                            favVendors.postValue(responseModel)
                            error(responseModel.message)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        dispatchOnFailure(result.value as Throwable)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Takes page first and a String-to-String map, unlike the other list methods, so callers must
     * keep this argument order.
     */
    fun getEventVendors(page: Int, map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                when (val result = repository.getEventVendors(page, map)) {
                    is ResponseWrapper.Success -> {
                        val responseModel = result.value as FavoriteVendors
                        if (responseModel.success) {
                            // The only favVendors method that calls success(), and it does so only
                            // when the flag is true. A false flag posts without calling error.
                            success()
                            favVendors.postValue(responseModel)
                        } else {
                            favVendors.postValue(responseModel)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        dispatchOnFailure(result.value as Throwable)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Same flow as getFavoriteVendors, with page first; a false flag posts and then calls error
     * with the message.
     */
    fun getCategoryVendors(page: Int, reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                when (val result = repository.getCategoryVendors(page, reqData)) {
                    is ResponseWrapper.Success -> {
                        val responseModel = result.value as FavoriteVendors
                        if (responseModel.success) {
                            favVendors.postValue(responseModel)
                        } else {
                            favVendors.postValue(responseModel)
                            error(responseModel.message)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        dispatchOnFailure(result.value as Throwable)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Search results also land in favVendors, so a search replaces any favorite, featured, event
     * or category list held there. A false flag posts and then calls error with the message.
     */
    fun searchVendor(page: Int, reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                when (val result = repository.searchVendor(page, reqData)) {
                    is ResponseWrapper.Success -> {
                        val responseModel = result.value as FavoriteVendors
                        if (responseModel.success) {
                            favVendors.postValue(responseModel)
                        } else {
                            favVendors.postValue(responseModel)
                            error(responseModel.message)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        dispatchOnFailure(result.value as Throwable)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }
}
