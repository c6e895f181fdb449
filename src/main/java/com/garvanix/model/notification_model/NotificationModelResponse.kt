/*
 * Wraps a required, non-null Data payload in a BaseResponseModel subclass.
 */
package com.garvanix.model.notification_model

import com.garvanix.model.BaseResponseModel

data class NotificationModelResponse(
    val data: Data
) : BaseResponseModel()
