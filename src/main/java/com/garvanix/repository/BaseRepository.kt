/*
 * Runs suspend network calls on a dispatcher the caller chooses and turns their outcome into
 * values instead of exceptions. baseApiCall wraps either the result or any Throwable in a
 * ResponseWrapper. performApiCall maps a Retrofit Response to a TaskStatus paired with the body,
 * or with null on failure.
 */
package com.garvanix.repository

import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.TaskStatus
import com.garvanix.base.utils.TaskStatusFactory
import com.garvanix.base.utils.parseError
import com.garvanix.model.BaseResponseModel
import com.garvanix.model.response.APIError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

open class BaseRepository {

suspend fun <T> baseApiCall(dispatcher: CoroutineDispatcher, apiCall: suspend () -> T): ResponseWrapper<T> {
    return withContext(dispatcher) {
        try {
            ResponseWrapper.Success(apiCall.invoke())
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            ResponseWrapper.Error(throwable)
        }
    }
}

suspend inline fun <reified T> performApiCall(dispatcher: CoroutineDispatcher, noinline apiCall: suspend () -> Response<T>) : Pair<TaskStatus, T?> {
    return withContext(dispatcher) {
        try {
            val response = apiCall.invoke()
            if (response.isSuccessful) {
                Pair(
                    TaskStatus.SUCCESS.apply {
                        // mCode follows the body's success flag, so a 2xx whose body says
                        // success=false still returns SUCCESS with mCode 0. A null body makes the
                        // cast throw, which ends in the catch below.
                        mCode = if ((response.body() as BaseResponseModel).success) 1 else 0
                        mMessage = (response.body() as BaseResponseModel).message
                    },
                    response.body()
                )
            } else if (response.code() == AppConstants.ApiResponseCode.BAD_REQUEST && response.errorBody() != null) {
                // A BAD_REQUEST response whose error body parses returns ERROR with that message
                // and the response code. If parseError returns null, makeError handles it like any
                // other failure.
                val errorResponse: APIError.Error? = parseError(response.errorBody()!!)
                val status = TaskStatus.ERROR.apply {
                    mCode = response.code()
                }
                if (errorResponse != null) {
                    status.mMessage = errorResponse.message
                    Pair(status, null)
                } else {
                    Pair(TaskStatusFactory.makeError(response), null)
                }
            }
            else {
                Pair(TaskStatusFactory.makeError(response), null)
            }
        } catch (e: Exception) {
            Pair(TaskStatusFactory.makeThrowable(e), null)
        }
    }
}
}
