/*
 * Wraps the authenticated user's data in a BaseResponseModel subclass.
 */
package com.garvanix.model.response

import com.garvanix.model.BaseResponseModel

data class AuthResponseModel(
    val data: UserAuthResponseData
) : BaseResponseModel()
