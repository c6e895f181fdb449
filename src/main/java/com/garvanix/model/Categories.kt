/*
 * Pairs featured vendors with categories; both lists default to empty when their key is absent
 * from the JSON.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Categories(
		@field:SerializedName("featured_vendors")
		val featuredVendors: ArrayList<FeaturedVendorsItem> = arrayListOf(),

		@field:SerializedName("category")
		val category: ArrayList<CategoryItem> = arrayListOf()
)
