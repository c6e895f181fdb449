/*
 * Defines one flat data record whose properties span chat threads, single messages, posts,
 * comments, member profiles, addresses and page counters, so one type can hold differently shaped
 * data. Every constructor parameter has a default, so callers set only the fields their case
 * needs.
 */
package com.garvanix.model

import com.garvanix.model.chatmodel.BookingRequestDetails

/**
 * Most defaults are null, but event_booking_status starts at 0, booking_request_details at a new
 * BookingRequestDetails instance, selectMember and selectChatMultiple at true, is_liked, checkDate
 * and dateView at false, and date and time at empty strings. The var properties take part in the
 * generated equals, hashCode and copy, so changing one such as is_liked changes equality.
 */
data class ChatUserDetailModel(
    val blocked_chat: Boolean?=null,
    var created_at: String?=null,
    val deleted_at: Any?=null,
    val id: Int?=null,
    var event_id: Int?=null,
    var event_booking_status: Int? = 0,
    val last_message: LastMessageUser?=null,
    val model: String?=null,
    val model_id: Int?=null,
    val receiver_chat_hide: Int?=null,
    val receiver_delete_chat_at: Any?=null,
    val receiver_detail: ReceiverDetailUser?=null,
    var receiver_id: Int?=null,
    val sender_chat_hide: Int?=null,
    val sender_delete_chat_at: Any?=null,
    val booking_request_details: BookingRequestDetails? = BookingRequestDetails(),
    var sender_detail: SenderDetailUser?=null,
    var sender_id: Int?=null,
    var type: String?=null,
    val unseen_message: Int?=null,
    val updated_at: String?=null,
    val current_page:Int?=null,
    val last_page:Int?=null,
    val description:String?=null,
    val images:List<Images>?=null,
    val title:String?=null,
    val user_id:Int?=null,
    var likes_count:Int?=null,
    val comments_count:Int?=null,
    var is_liked:Boolean?=false,
    var my_post:Boolean?=null,
    val user: User?=null,
    val comment:String?=null,
    val post_id:Int?=null,
    val my_comment:Boolean?=null,
    val checkDate:Boolean?=false,
    val email:String?=null,
    val full_name:String?=null,
    val image:String?=null,
    val rating:Any?=null,
    var selectMember:Boolean=true,
    val fitness_type:String?=null,
    val addresses:Addressess?=null,
    val address:Addressr?=null,
    val address_id:Int?=null,
    val end:String?=null,
    val start:String?=null,
    val is_blocked_by_me:Boolean?=null,
    val is_reported_by_me:Boolean?=null,
    var chat_id: Int?=null,
    var is_seen: Any?=null,
    var media_extension:Any? = null,
    val media_size: Any?=null,
    var media_type:String? = null,
    var media_url:Any?=null,
    var message:String?=null,
    var file:String?=null,
    var selectChatMultiple:Boolean?=true,

    val blocked_user_id:Int?=null,
    val blockedBy_user_id: Int?=null,

    var date : String="",
    var time : String = ""  ,
    var dateView : Boolean=false
    )
