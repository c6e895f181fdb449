/*
 * Declares the backend's HTTP endpoints for Retrofit, which turns each suspend function into a
 * call against the base URL set in RetrofitBuilder. Every request passes through HeaderInterceptor
 * for its headers. Most calls send a HashMap that the Gson converter writes as a JSON object,
 * uploads use multipart parts, and the notification calls use form fields. Functions that return a
 * model type throw on a non-2xx status, while those returning Response<T> hand the status to the
 * caller. Paged lists take the page number as a query parameter.
 */
package com.garvanix.networkManager

import com.garvanix.model.AcceptBookingModel
import com.garvanix.model.AnalyticsResponse
import com.garvanix.model.BaseResponseModel
import com.garvanix.model.CategoryDetails
import com.garvanix.model.ChatUserListModel
import com.garvanix.model.DigitalStoreModel
import com.garvanix.model.EventDetails
import com.garvanix.model.EventTypeModelResponse
import com.garvanix.model.FavData
import com.garvanix.model.FavoriteVendors
import com.garvanix.model.GeoCodeResponse
import com.garvanix.model.HomeModel
import com.garvanix.model.S3DataModelList
import com.garvanix.model.S3ImageUploadResponse
import com.garvanix.model.SubscriptionDetailsResponseModel
import com.garvanix.model.SubscriptionPlanResModel
import com.garvanix.model.UserCategories
import com.garvanix.model.VendorBookings
import com.garvanix.model.VendorRegistrationModel
import com.garvanix.model.VerifyOtpModel
import com.garvanix.model.block_report.BlockedUserResponse
import com.garvanix.model.chatmodel.ChatListModel
import com.garvanix.model.notification_model.NotificationModelResponse
import com.garvanix.model.response.AppSettingModel
import com.garvanix.model.response.AuthResponseModel
import com.garvanix.model.stripe.BuySubscritionResModel
import com.garvanix.model.stripe.StripeModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface RestApi {

    /**
     * These paths are const val so they can be passed as annotation arguments, which Kotlin allows
     * only for compile-time constants. Changing one here changes every endpoint that refers to it.
     */
    companion object {
        const val GET_SUBSCRIPTION_DETAILS = "get-subscription-details"
        const val CHAT_LIST = "chat-list"
        const val CHAT_DETAILS = "chat-details"
        const val UPDATE_SUBSCRIPTION_NEW_GOOGLE = "update-subscription-new/google"
        const val TRANSFER_SUBSCRIPTION = "transfer-subscription"

    }


    /**
     * Each map key becomes a JSON property name. Gson serializes each value by its runtime type,
     * so nested maps or lists become nested JSON.
     */
    @POST("send-otp")
    suspend fun otpVerificationSent(
        @Body reqData: HashMap<String, Any>
    ): AuthResponseModel


    @POST("login")
    suspend fun login(@Body reqData: HashMap<String, Any>): AuthResponseModel

    @Multipart
    @POST("signup")
    suspend fun signUp(
        @PartMap reqData: HashMap<String, @JvmSuppressWildcards RequestBody>,
        @Part image: MultipartBody.Part? = null
    ): AuthResponseModel

    @POST("social-login")
    suspend fun socialLogin(@Body reqData: HashMap<String, Any>): AuthResponseModel


    @POST("verify-otp")
    suspend fun verifyOtp(@Body reqData: HashMap<String, Any>): VerifyOtpModel


    /**
     * s3-upload is also called by s3MediaUpload with a list of parts and by uploadFile, which
     * parses the reply as S3DataModelList instead. The Response wrapper means an error status is
     * returned for the caller to check rather than thrown.
     */
    @Multipart
    @POST("s3-upload")
    suspend fun s3UploadProfileImageUrl(@Part image: MultipartBody.Part): Response<S3ImageUploadResponse>


    /**
     * getProfile and getProfileById hit the same path. This one takes no map, so Retrofit sends an
     * empty POST body and the request carries only the headers from HeaderInterceptor.
     */
    @POST("get-profile")
    suspend fun getProfile(): AuthResponseModel

    @POST("get-profile")
    suspend fun getProfileById(@Body reqData: HashMap<String, Any>): AuthResponseModel

    @GET("get-categories")
    suspend fun getCategories(): CategoryDetails

    @GET("get-event-types")
    suspend fun getEventType(): EventTypeModelResponse

    @POST("create-event")
    suspend fun createUpdateEvent(@Body reqData: HashMap<String, Any>): EventDetails

    @POST("get-event-details")
    suspend fun getEventDetails(@Body reqData: HashMap<String, Any>): EventDetails


    /**
     * updateProfile and updateProfileWithoutImage send the same JSON map to the same path; only
     * their names differ.
     */
    @POST("update-profile")
    suspend fun updateProfile(@Body reqData: HashMap<String, Any>): AuthResponseModel

    @POST("update-profile")
    suspend fun updateProfileWithoutImage(@Body reqData: HashMap<String, Any>): AuthResponseModel

    @POST("update-vendor-details")
    suspend fun registerVendor(@Body reqData: HashMap<String, Any>): VendorRegistrationModel

    @POST("delete-event")
    suspend fun deleteEvent(@Body reqData: HashMap<String, Any>): BaseResponseModel

    @POST("get-user-categories")
    suspend fun getUserCategories(@Body reqData: HashMap<String, Any>): UserCategories

    /**
     * The page number goes into the URL, so a call with page 2 posts to
     * get-all-vendors-list?page=2, while the filters travel in the JSON body.
     */
    @POST("get-all-vendors-list")
    suspend fun searchVendors(
        @Query("page") page: Int,
        @Body reqData: HashMap<String, Any>
    ): FavoriteVendors

    @POST("get-category-vendors")
    suspend fun getCategoryVendors(
        @Query("page") page: Int,
        @Body reqData: HashMap<String, Any>
    ): FavoriteVendors

    /**
     * This body map is typed HashMap<String, String>, so callers must turn numbers or flags into
     * strings before adding them.
     */
    @POST("get-event-vendors")
    suspend fun getEventVendors(
        @Query("page") page: Int,
        @Body reqData: HashMap<String, String>
    ): FavoriteVendors

    /**
     * Parameters are bound by their annotations, not their position, so listing the body before
     * the page changes nothing in the request.
     */
    @POST("get-featured-vendors")
    suspend fun getAllFeaturedVendors(
        @Body reqData: HashMap<String, Any>,
        @Query("page") page: Int
    ): FavoriteVendors


    @POST("get-my-events")
    suspend fun apiHome(
        @Query("page") page: Int,
        @Body reqData: HashMap<String, String>
    ): HomeModel

    /**
     * This POST has no body parameter, so Retrofit sends an empty body and only the page query
     * varies between calls.
     */
    @POST("event-list")
    suspend fun getEventChat(
        @Query("page") page: Int
    ): HomeModel


    @POST("send-booking-request")
    suspend fun bookVendor(@Body reqData: HashMap<String, Any>): BaseResponseModel

    @POST("get-bookings")
    suspend fun getVendorBookings(@Body reqData: HashMap<String, Any>): VendorBookings

    @POST("accept-reject-request")
    suspend fun acceptRejectRequest(@Body reqData: HashMap<String, Any>): AcceptBookingModel

    @POST("change-password")
    suspend fun changePassword(@Body reqData: HashMap<String, Any>): BaseResponseModel

    /**
     * logout and deleteAccount send no body, so the only data they carry about the user is the
     * bearer token that HeaderInterceptor adds.
     */
    @POST("logout")
    suspend fun logout(): BaseResponseModel

    @POST("forgot-password")
    suspend fun forgotPassword(@Body reqData: HashMap<String, Any>): BaseResponseModel

    @POST("reset-password")
    suspend fun resetPassword(@Body reqData: HashMap<String, Any>): BaseResponseModel

    @GET("app-settings")
    suspend fun appSetting(): AppSettingModel

    @POST("add-favorite-vendor")
    suspend fun addFavVendor(@Body reqData: HashMap<String, Any>): FavData

    @POST("notifications-on-off")
    suspend fun notificationOnOff(@Body reqData: HashMap<String, Any>): AppSettingModel

    @POST("delete-account")
    suspend fun deleteAccount(): BaseResponseModel

    @Multipart
    @POST("s3-upload")
    suspend fun s3MediaUpload(@Part image: List<MultipartBody.Part>): Response<S3ImageUploadResponse>

    @POST("get-favorite-vendors")
    suspend fun getFavoriteVendors(
        @Body reqData: HashMap<String, Any>,
        @Query("page") page: Int
    ): FavoriteVendors

    @POST("create-connect-account")
    suspend fun stripePayment(): StripeModel

    @GET("get-subscription-plans")
    suspend fun getSubscriptionPlans(): SubscriptionPlanResModel

    @POST("buy-subscription")
    suspend fun buySubscription(@Body reqData: HashMap<String, Any>): BuySubscritionResModel

    @POST("cancel-subscription")
    suspend fun cancelSubscription(@Body reqData: HashMap<String, Any>): BuySubscritionResModel

    /**
     * Wrapped in Response so that a failing status, for example 404, comes back as a value with
     * isSuccessful false instead of an exception.
     */
    @GET(GET_SUBSCRIPTION_DETAILS)
    suspend fun getSubscription(): Response<SubscriptionDetailsResponseModel>

    @POST("apply-promo-code")
    suspend fun applyPromoCode(@Body reqData: HashMap<String, Any>): BuySubscritionResModel

    /**
     * Takes a ready-built RequestBody, which Retrofit sends as is with its own content type. Gson
     * is not applied, so the caller controls the exact bytes.
     */
    @POST(UPDATE_SUBSCRIPTION_NEW_GOOGLE)
    suspend fun updateSubscriptionGoogle(@Body reqData: RequestBody): SubscriptionDetailsResponseModel

    /**
     * This call is form-encoded, so the page goes in the body as page=<value>. Unlike the vendor
     * lists, it is a String field and not a query parameter.
     */
    @FormUrlEncoded
    @POST("get-notifications")
    suspend fun getNotifications(@Field("page") page: String): NotificationModelResponse

    @FormUrlEncoded
    @POST("read-notifications")
    suspend fun readNotification(@Field("notification_id") jobId: String): BaseResponseModel

    /**
     * The field sent is named id; the parameter name jobId never appears in the request.
     */
    @FormUrlEncoded
    @POST("delete-notification")
    suspend fun deleteNOtification(@Field("id") jobId: String): BaseResponseModel

    @POST("chat-details")
    suspend fun chatDetail(@Body reqData: HashMap<String, Any>): Response<ChatUserListModel>

    /**
     * chat-list is called both as a POST with a JSON map, parsed as ChatListModel, and as a GET
     * with a page query in getUserChatList, parsed as a Response of ChatUserListModel.
     */
    @POST("chat-list")
    suspend fun chatList(@Body reqData: HashMap<String, Any>): ChatListModel

    @GET("chat-list")
    suspend fun getUserChatList(@Query("page") page: String): Response<ChatUserListModel>

    @POST("add-update-digital-store")
    suspend fun addUpdateDigitalStore(@Body reqData: HashMap<String, Any>): DigitalStoreModel

    @POST("get-digital-store")
    suspend fun getDigitalStore(@Body reqData: HashMap<String, Any>): DigitalStoreModel

    @POST("geocode-address")
    suspend fun apiGetGeocodeAddress(@Body reqData: HashMap<String, Any>): GeoCodeResponse

    @POST("delete-digital-store-image")
    suspend fun deleteDigitalStoreImages(@Body reqData: HashMap<String, Any>): BaseResponseModel

    @POST("block-unblock-user")
    suspend fun blockUser(@Body reqData: HashMap<String, Any>): BaseResponseModel

    @POST("report-user")
    suspend fun ReportUser(@Body reqData: HashMap<String, Any>): BaseResponseModel

    @GET("get-blocked-user")
    suspend fun blockList(@Query("page") page: String): BlockedUserResponse

    @POST("update-analytics")
    suspend fun updateAnalytics(@Body reqData: HashMap<String, Any>): BaseResponseModel

    @GET("analytics")
    suspend fun getAnalytics(): AnalyticsResponse

    /*file upload */
    @Multipart
    @POST("s3-upload")
    suspend fun uploadFile(
        @Part files: List<MultipartBody.Part>
    ): S3DataModelList

    /**
     * The path comes from TRANSFER_SUBSCRIPTION in the companion. The reply is parsed as the same
     * model that getSubscription returns, without the Response wrapper.
     */
    @POST(TRANSFER_SUBSCRIPTION)
    suspend fun transferSubscriptionApi(@Body reqData: HashMap<String, Any>): SubscriptionDetailsResponseModel


}
