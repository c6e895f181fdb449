/*
 * Uploads one multipart image part through apiInterface.s3UploadProfileImageUrl and maps the
 * Retrofit Response to a TaskStatus paired with the S3ImageUploadResponse body. It branches the
 * same way as performApiCall but calls no withContext, so it runs in the caller's coroutine
 * context.
 */
package com.garvanix.repository

import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.TaskStatus
import com.garvanix.base.utils.TaskStatusFactory
import com.garvanix.base.utils.parseError
import com.garvanix.model.BaseResponseModel
import com.garvanix.model.S3ImageUploadResponse
import com.garvanix.model.response.APIError
import okhttp3.MultipartBody

suspend fun AuthenticationRepository.s3ImageProfileUpload(part: MultipartBody.Part): Pair<TaskStatus, S3ImageUploadResponse?> {
    return try {
        val response = apiInterface.s3UploadProfileImageUrl(part)
        if (response.isSuccessful) {
            Pair(
                TaskStatus.SUCCESS.apply {
                    // The body is cast to BaseResponseModel to read its success flag and message,
                    // so the S3ImageUploadResponse body must be one. A null body throws here and
                    // is caught below.
                    mCode = if ((response.body() as BaseResponseModel).success) 1 else 0
                    mMessage = (response.body() as BaseResponseModel).message
                },
                response.body()
            )
        } else if (response.code() == AppConstants.ApiResponseCode.BAD_REQUEST && response.errorBody() != null) {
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
