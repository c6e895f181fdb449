package com.garvanix.model

import com.google.gson.annotations.SerializedName

/**
 * One page of vendors, as returned by every vendor list endpoint.
 */
data class FavoriteVendors(
    @SerializedName("data")
    val data: FavoriteVendorsListing? = null
) : BaseResponseModel()
