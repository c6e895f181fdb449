/*
 * One category item read by Gson, with every mapped field nullable; isSelected lacks
 * SerializedName, so Gson matches it only by its own name, and otherwise it stays false.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

data class CategoryItem(

        @field:SerializedName("parent_id")
        val parentId: Int? = null,

        var isSelected: Boolean = false,

        @field:SerializedName("favorite_count")
        val favoriteCount: Int? = null,

        @field:SerializedName("id")
        val id: Int? = null,

        @field:SerializedName("title")
        val title: String? = null,

        @field:SerializedName("vendor_count")
        val vendorCount: Int? = null,

        @field:SerializedName("image")
        val image: String? = null
)
