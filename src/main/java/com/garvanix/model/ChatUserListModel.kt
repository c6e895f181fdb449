/*
 * Carries one page of chat user details and paging fields, on top of the base response fields.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

data class ChatUserListModel(

    val data: List<ChatUserDetailModel>?,
    val next_page: Any,
    @SerializedName("total_page")
    val totalPage: Int?
) : BaseResponseModel()
