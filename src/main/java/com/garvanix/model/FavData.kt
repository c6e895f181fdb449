/*
 * Wraps a FavVendors value read from the JSON "data" key, extending BaseResponseModel.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

data class FavData(@SerializedName("data")
                   val data: FavVendors? = null) : BaseResponseModel()
