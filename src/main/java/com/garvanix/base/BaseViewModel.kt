/*
 * Base for view models that sends loading, success, error and toolbar-title changes to the UI as
 * LiveActions on one SingleLiveEvent stream. dispatchOnFailure turns request failures into error
 * events, choosing the message and code by throwable type and reading HTTP error bodies through
 * convertErrorBody. Subclasses may override loading, success and error.
 */
package com.garvanix.base

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvanix.app.MyApp
import com.garvanix.base.utils.ConnectionLiveData
import com.garvanix.model.BaseResponseModel
import com.garvanix.networkManager.NoConnectivityException
import com.google.gson.Gson
import retrofit2.HttpException

abstract class BaseViewModel : ViewModel() {

    /**
     * Built from MyApp.getInstance(), so a view model can only be created after the application's
     * onCreate has run.
     */
    private val connectionLiveData: ConnectionLiveData =
        ConnectionLiveData(MyApp.getInstance().applicationContext)

    var passwordMutableLiveData = MutableLiveData(false)
    val passwordLiveData: LiveData<Boolean>
        get() = passwordMutableLiveData
    var confrimPasswordMutableLiveData = MutableLiveData(false)
    val confirmPasswordLiveData: LiveData<Boolean>
        get() = confrimPasswordMutableLiveData
    var uiLiveEvent = SingleLiveEvent<LiveActions<*>>()

    open fun loading(data: String? = null) {
        // postValue can be called from any thread; if several events are posted before the main
        // thread runs them, only the last is delivered.
        uiLiveEvent.postValue(LiveActions<Any>(LiveUiEvent.SHOW_LOADER))
    }

    open fun success(data: String? = null) {
        uiLiveEvent.postValue(LiveActions(data, LiveUiEvent.HIDE_LOADER))
    }

    open fun error(message: String? = null, errorCode: Int? = null) {
        uiLiveEvent.postValue(LiveActions(BaseResponseModel(message, errorCode), LiveUiEvent.SHOW_ERROR))
    }

    fun updateToolBarTitle(title: String) {
        // Sets the value directly, so this must be called on the main thread, unlike the posting
        // methods above.
        uiLiveEvent.value = LiveActions(title, LiveUiEvent.UPDATE_TOOL_BAR)
    }

    /**
     * Connectivity and HTTP failures reach error() with their specific messages; any other
     * throwable reaches error() with its own message.
     */
    open fun dispatchOnFailure(throwable: Throwable) {
        Log.e("subbbb 2   ", throwable.toString())
        when (throwable) {
            is NoConnectivityException -> {
                error(throwable.messagee)
            }
            else -> {
                if (throwable is HttpException) {
                    Log.e("subbbb 3   ", throwable.toString())
                    val errorResponse = convertErrorBody(throwable)
                    if (errorResponse != null) {
                        error(errorResponse.message.toString(), errorResponse.status)
                        Log.e(
                            "errorResponse.message  ",
                            errorResponse.message + "   " + errorResponse.status
                        )
                    } else {
                        // Example: a 404 whose body fails to parse reports the exception message
                        // with code 404.
                        error(throwable.message.toString(), throwable.code())
                        Log.e("errorResponse.message 111111 ", throwable.message.toString())
                    }
                } else {
                    error(throwable.message)
                }
            }
        }
    }

    /**
     * The error body can be read only once, so call this at most once per exception. A null body
     * string makes Gson return null, and malformed JSON is caught and also yields null; both send
     * the caller to the HTTP-code branch.
     */
    private fun convertErrorBody(throwable: HttpException): BaseResponseModel? {
        return try {
            val errorString =
                throwable.response()?.errorBody()?.string()
            Gson().fromJson(errorString, BaseResponseModel::class.java)
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }

}
