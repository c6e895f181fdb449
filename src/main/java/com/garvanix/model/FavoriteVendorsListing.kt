package com.garvanix.model

import com.google.gson.annotations.SerializedName

/**
 * The vendors of one page and the number of the last page.
 */
data class FavoriteVendorsListing(
    @SerializedName("featured_vendors")
    val featuredVendors: ArrayList<FeaturedVendorsItem> = arrayListOf(),
    @SerializedName("last_page")
    val lastPage: Int? = null
)
