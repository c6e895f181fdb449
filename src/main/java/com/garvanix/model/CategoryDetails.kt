/*
 * Response whose data key holds a CategoryData, left null when absent.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

data class CategoryDetails(
        @field:SerializedName("data")
        val categoryData: CategoryData? = null
) : BaseResponseModel()
