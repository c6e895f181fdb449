/*
 * Connects screens to AuthenticationRepository for events, categories, event types, favourite
 * vendors, file uploads, the home feed and notifications. Each public method launches a coroutine
 * on viewModelScope with Dispatchers.IO, awaits one repository call, matches the ResponseWrapper
 * result and hands the cast model to a LiveData field through postValue, which works from a
 * background thread where setValue would not. Failures go to dispatchOnFailure, including failed
 * casts and exceptions thrown by the repository. Only createUpdateEvent, getEventDetails, s3Upload
 * and deleteEvent bracket their work with loading() and success(); the other methods leave that
 * state untouched.
 */
package com.garvanix.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garvanix.base.BaseViewModel
import com.garvanix.base.SingleLiveEvent
import com.garvanix.model.BaseResponseModel
import com.garvanix.model.CategoryDetails
import com.garvanix.model.EventDetails
import com.garvanix.model.EventTypeModelResponse
import com.garvanix.model.FavData
import com.garvanix.model.HomeModel
import com.garvanix.model.S3DataModelList
import com.garvanix.model.notification_model.NotificationModelResponse
import com.garvanix.repository.AuthenticationRepository
import com.garvanix.repository.ResponseWrapper
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class HomeViewModel @Inject constructor(private val repository: AuthenticationRepository) :
    BaseViewModel() {
    var uploadImageMutableLiveData = MutableLiveData<S3DataModelList>()
    var eventObserver = MutableLiveData<EventDetails>()
    var getEvents = MutableLiveData<HomeModel>()
    var getEventDetails = MutableLiveData<EventDetails>()
    /**
     * s3Upload posts to this field, and it only ever receives responses whose success flag is
     * true, because a rejected upload is thrown instead of posted.
     */
    var imageObservor = MutableLiveData<S3DataModelList>()
    /**
     * deleteNotification and readNotification both post here, so an observer cannot tell from the
     * value alone which of the two calls produced it.
     */
    var deleteGigResponse = MutableLiveData<BaseResponseModel>()
    var getCategoriesList = MutableLiveData<CategoryDetails>()
    var getEventTypeObservor = MutableLiveData<EventTypeModelResponse>()
    /**
     * This is the only field constructed as a SingleLiveEvent, though callers see it through the
     * MutableLiveData type.
     */
    var deleteEvent: MutableLiveData<BaseResponseModel> = SingleLiveEvent()
    var responseNotification = MutableLiveData<NotificationModelResponse>()
    var favVendorLiveData = MutableLiveData<FavData>()

    /**
     * Creates or updates an event from the request map and posts the resulting EventDetails to
     * eventObserver.
     */
    fun createUpdateEvent(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            // loading() runs inside the IO coroutine here, so the indicator starts only once the
            // coroutine is dispatched.
            loading()
            try {
                val response =
                    repository.createUpdateEvent(reqData)
                when (response) {
                    is ResponseWrapper.Success -> {
                        // If the wrapped value is not an EventDetails, this cast throws
                        // ClassCastException, and the catch below turns that into success() plus
                        // dispatchOnFailure.
                        val uploadResponse = response.value as EventDetails
                        // Both branches post the same object, since uploadResponse is
                        // response.value after the cast, so a response with success false still
                        // reaches eventObserver and the observer must check the flag.
                        if (uploadResponse.success) {
                            success()
                            eventObserver.postValue(uploadResponse)
                        } else {
                            success()
                            eventObserver.postValue(response.value)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        success()
                        // The cast assumes the error wrapper carries a Throwable; if it does not,
                        // the ClassCastException falls through to the catch block, which reports
                        // that exception instead.
                        dispatchOnFailure(response.value as Throwable)
                    }
                }

            } catch (exception: Exception) {
                success()
                dispatchOnFailure(exception)
            }
        }
    }

    /**
     * Follows the same flow as createUpdateEvent but posts to the getEventDetails field, a
     * separate property that shares this method's name.
     */
    fun getEventDetails(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                val response =
                    repository.getEventDetails(reqData)
                when (response) {
                    is ResponseWrapper.Success -> {
                        val uploadResponse = response.value as EventDetails
                        if (uploadResponse.success) {
                            success()
                            getEventDetails.postValue(uploadResponse)
                        } else {
                            success()
                            getEventDetails.postValue(response.value)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        success()
                        dispatchOnFailure(response.value as Throwable)
                    }
                }

            } catch (exception: Exception) {
                success()
                dispatchOnFailure(exception)
            }
        }
    }

    /**
     * Adds a favourite vendor and posts the FavData whatever its success flag; it never calls
     * loading() or success(), so the loading state is left as it was.
     */
    fun addFavVendors(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO){
            try {
                val response = repository.addFavVendor(reqData)

                when(response){
                    is ResponseWrapper.Success ->{
                        val serviceResponse = response.value as FavData
                        if (serviceResponse.success){
                            favVendorLiveData.postValue(serviceResponse)
                        }else{
                            favVendorLiveData.postValue(response.value)
                        }
                    }
                    is ResponseWrapper.Error ->{
                        dispatchOnFailure(response.value as Throwable)
                    }
                }

            }catch (e:Exception){
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Fetches categories with no request parameters and posts CategoryDetails to getCategoriesList
     * whether or not its success flag is set.
     */
    fun getCategories() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    repository.getCategories()
                when (response) {
                    is ResponseWrapper.Success -> {
                        val uploadResponse = response.value as CategoryDetails
                        if (uploadResponse.success) {
                            getCategoriesList.postValue(uploadResponse)
                        } else {
                            getCategoriesList.postValue(response.value)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        dispatchOnFailure(response.value as Throwable)
                    }
                }

            } catch (exception: Exception) {
                dispatchOnFailure(exception)
            }
        }
    }

    /**
     * Uses the same pattern for event types, posting EventTypeModelResponse to
     * getEventTypeObservor in both flag cases.
     */
    fun getEventType() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    repository.getEventType()
                when (response) {
                    is ResponseWrapper.Success -> {
                        val uploadResponse = response.value as EventTypeModelResponse
                        if (uploadResponse.success) {
                            getEventTypeObservor.postValue(uploadResponse)
                        } else {
                            getEventTypeObservor.postValue(response.value)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        dispatchOnFailure(response.value as Throwable)
                    }
                }

            } catch (exception: Exception) {
                dispatchOnFailure(exception)
            }
        }
    }


    /**
     * Builds one multipart part per file, each under the form field "files[]" and carrying the
     * file's own name, then sends them all in one request.
     */
    fun s3Upload(files: List<File>) {
        val multipartBodyParts = ArrayList<MultipartBody.Part>()
        files.forEach {
            val bodyFile =
                it.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            multipartBodyParts.add(MultipartBody.Part.createFormData("files[]", it.name, bodyFile))
        }
        // Unlike the other methods, loading() is called on the caller's thread before launch. An
        // empty file list still reaches repository.uploadImage, with no parts.
        loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    repository.uploadImage(multipartBodyParts)

                when (response) {
                    is ResponseWrapper.Success -> {
                        // success() runs before the flag check, so on the throw path below the
                        // catch block calls success() a second time.
                        success()
                        val uploadResponse = response.value as S3DataModelList
                        if (uploadResponse.success) {
                            imageObservor.postValue(uploadResponse)
                        } else {
                            // Throwing here sends a rejected upload into the catch block, where
                            // its message reaches dispatchOnFailure; toString turns a null message
                            // into the text "null".
                            throw IllegalStateException(uploadResponse.message.toString())
                        }
                    }
                    is ResponseWrapper.Error -> {
                        success()
                        dispatchOnFailure(response.value as Throwable)
                    }
                }

            } catch (exception: Exception) {
                success()
                dispatchOnFailure(exception)
            }
        }
    }

    /**
     * Loads one page of the home feed, passing the page number and string filters to
     * repository.apiHome, and does not touch the loading state.
     */
    fun getApiHome(page: Int, map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.IO){
            try {
                val response = repository.apiHome(page,map)

                when(response){
                    is ResponseWrapper.Success ->{
                        val apiResponse = response.value as HomeModel
                        // Comparing with true treats a null success flag as false, yet both
                        // branches post the same HomeModel, so getEvents receives it either way.
                        if (apiResponse.success == true){
                            getEvents.postValue(apiResponse)
                        }else{
                            getEvents.postValue(response.value)
                        }
                    }
                    is ResponseWrapper.Error ->{
                        dispatchOnFailure(response.value as Throwable)
                    }
                }

            }catch (e:Exception){
                dispatchOnFailure(e)
            }


        }
    }

    /**
     * loading() starts the indicator, and every branch calls success() to clear it.
     */
    fun deleteEvent(reqData: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            loading()
            try {
                val response =
                    repository.deleteEvent(reqData)
                when (response) {
                    is ResponseWrapper.Success -> {
                        // success() runs before the cast here, so if the cast on the next line
                        // throws, the catch calls success() again.
                        success()
                        val uploadResponse = response.value as BaseResponseModel
                        if (uploadResponse.success) {
                            deleteEvent.postValue(uploadResponse)
                        } else {
                            deleteEvent.postValue(response.value)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        success()
                        dispatchOnFailure(response.value as Throwable)
                    }
                }

            } catch (exception: Exception) {
                success()
                dispatchOnFailure(exception)
            }
        }

    }

    /**
     * Deletes a notification by id. A response with success false is not posted; its message and
     * status are passed to error instead.
     */
    fun deleteNotification(id: String) {
        viewModelScope.launch(Dispatchers.IO){
            try {
                val response = repository.deleteNotification(id)
                when(response){
                    is ResponseWrapper.Success ->{
                        val serviceResponse = response.value as BaseResponseModel
                        if (serviceResponse.success){
                            deleteGigResponse.postValue(serviceResponse)
                        }else{
                            error(serviceResponse.message,serviceResponse.status)
                        }
                    }
                    is ResponseWrapper.Error->{
                        dispatchOnFailure(response.value as Throwable)
                    }
                }
            }catch (e:Exception){
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Marks a notification as read, with the same handling as deleteNotification, including
     * posting to the shared deleteGigResponse field on success.
     */
    fun readNotification(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.readNotification(id)
                when (response) {
                    is ResponseWrapper.Success -> {
                        val serviceResponse = response.value as BaseResponseModel
                        if (serviceResponse.success) {
                            deleteGigResponse.postValue(serviceResponse)
                        } else {
                            error(serviceResponse.message, serviceResponse.status)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        dispatchOnFailure(response.value as Throwable)
                    }
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }

    /**
     * Loads one page of notifications, with the page passed as a String. Only responses flagged
     * successful reach responseNotification; the others pass their message and status to error.
     */
    fun notificationData(page:String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.notificationData(page)

                when (response) {
                    is ResponseWrapper.Success -> {
                        val serviceResponse = response.value as NotificationModelResponse
                        if (serviceResponse.success) {
                            responseNotification.postValue(serviceResponse)
                        } else {
                            error(serviceResponse.message,serviceResponse.status)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        dispatchOnFailure(response.value as Throwable)
                        // This log entry is written only for the wrapper error case, after
                        // dispatchOnFailure; exceptions caught below are reported without it.
                        Log.e("bndfvhsdjvc   ", "as,mfhdvshjcgja")
                    }
                }
            } catch (e: Exception) {
                dispatchOnFailure(e)
            }
        }
    }
}
