/*
 * Category list plus the inherited status fields; the list starts empty if its key is absent.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CategoryData(

        @field:SerializedName("category")
        val category: ArrayList<CategoryItem> = arrayListOf()
) : BaseResponseModel()
