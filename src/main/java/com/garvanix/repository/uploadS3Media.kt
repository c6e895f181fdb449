/*
 * Sends a list of multipart parts through apiInterface.s3MediaUpload and converts the Retrofit
 * Response into a TaskStatus paired with the S3ImageUploadResponse body, or with null on failure.
 * Like the profile-image upload, it calls no withContext, so it runs in the caller's coroutine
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

suspend fun AuthenticationRepository.s3MediaUpload(part: List<MultipartBody.Part>): Pair<TaskStatus, S3ImageUploadResponse?> {
    return try {
        val response = apiInterface.s3MediaUpload(part)
        if (response.isSuccessful) {
            Pair(
                TaskStatus.SUCCESS.apply {
                    mCode = if ((response.body() as BaseResponseModel).success) 1 else 0
                    mMessage = (response.body() as BaseResponseModel).message
                },
                response.body()
            )
        } else if (response.code() == AppConstants.ApiResponseCode.BAD_REQUEST && response.errorBody() != null) {
            val errorResponse: APIError.Error? = parseError(response.errorBody()!!)
            // apply changes TaskStatus.ERROR itself, so its mCode is set even when parseError
            // returns null and makeError supplies the status that is returned.
            val status = TaskStatus.ERROR.apply {
                mCode = response.code()
            }
            if (errorResponse != null) {
                status.mMessage = errorResponse.message
                Pair(status, null)
            } else {
                Pair(TaskStatusFactory.makeError(response), null)
            }
        } else {
            Pair(TaskStatusFactory.makeError(response), null)
        }
    } catch (e: Exception) {
        Pair(TaskStatusFactory.makeThrowable(e), null)
    }
}
