/*
 * Wraps one DigitalData read from the JSON "data" key, extending BaseResponseModel.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

data class DigitalStoreModel(
	@SerializedName("data")
	val data: DigitalData? = null
	) : BaseResponseModel()
