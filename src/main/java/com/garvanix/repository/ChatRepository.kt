/*
 * Wraps two chat REST calls as suspend functions that run on the IO dispatcher and return a pair
 * of a TaskStatus and the parsed body, with null as the body on any failure. Both follow one path:
 * a successful response takes its status code and message from the body, a bad request with a
 * parseable error body takes that error's message, other failures go through TaskStatusFactory,
 * and thrown exceptions become a throwable status.
 */
package com.garvanix.repository

import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.TaskStatus
import com.garvanix.base.utils.TaskStatusFactory
import com.garvanix.base.utils.parseError
import com.garvanix.model.ChatUserListModel
import com.garvanix.model.response.APIError
import com.garvanix.networkManager.RestApi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatRepository @Inject constructor(val apiInterface: RestApi) : BaseRepository() {


    suspend fun getUserChatList(page: String): Pair<TaskStatus, ChatUserListModel?> {

        // The pair built inside this IO-dispatcher block is the function's result, so each branch
        // exits through return@withContext.
        return withContext(Dispatchers.IO) {

            try {
                val response = apiInterface.getUserChatList(page)
                if (response.isSuccessful) {
                    val status = TaskStatus.SUCCESS
                    // mCode follows the body's success flag, not the HTTP code: an HTTP 200 whose
                    // body says success false still yields SUCCESS with code 0.
                    status.mCode = if (response.body()!!.success) 1 else 0
                    status.mMessage = response.body()!!.message
                    return@withContext Pair(status, response.body())
                } else {
                    // On a bad request, prefer the message from the parsed error body
                    if (response.code() == AppConstants.ApiResponseCode.BAD_REQUEST && response.errorBody() != null) {
                        var error: APIError.Error? = parseError(response.errorBody()!!)
                        val status = TaskStatus.ERROR
                        status.mCode = response.code()
                        // When the error body can't be parsed, control falls through to the
                        // generic error built from the whole response.
                        if (error != null) {
                            status.mMessage = error.message
                            return@withContext Pair(status, null)
                        }
                    }
                    return@withContext Pair(TaskStatusFactory.makeError(response), null)

                }
            } catch (e: Exception) {
                // Any exception from the call or from reading the body, including a null body at
                // the !! above, becomes a throwable status with no data.
                return@withContext Pair(TaskStatusFactory.makeThrowable(e), null)

            }
        }
    }

    /**
     * Same flow as getUserChatList, with the map passed unchanged to the detail call and the
     * result typed as the same list model.
     */
    suspend fun chatDetail(map: HashMap<String, Any>): Pair<TaskStatus, ChatUserListModel?> {

        return withContext(Dispatchers.IO) {

            try {
                val response = apiInterface.chatDetail(map)
                if (response.isSuccessful) {
                    val status = TaskStatus.SUCCESS
                    status.mCode = if (response.body()!!.success) 1 else 0
                    status.mMessage = response.body()!!.message
                    return@withContext Pair(status, response.body())
                } else {
                    // On a bad request, prefer the message from the parsed error body
                    if (response.code() == AppConstants.ApiResponseCode.BAD_REQUEST && response.errorBody() != null) {
                        var error: APIError.Error? = parseError(response.errorBody()!!)
                        val status = TaskStatus.ERROR
                        status.mCode = response.code()
                        if (error != null) {
                            status.mMessage = error.message
                            return@withContext Pair(status, null)
                        }
                    }
                    return@withContext Pair(TaskStatusFactory.makeError(response), null)

                }
            } catch (e: Exception) {
                return@withContext Pair(TaskStatusFactory.makeThrowable(e), null)

            }
        }
    }

}
