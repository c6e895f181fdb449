/*
 * Has no annotation, so its property binds to the JSON "data" key by name alone.
 */
package com.garvanix.model

data class EventTypeModelResponse(
	val data: DataEventType? = null
) : BaseResponseModel()
