/*
 * Wraps each remote endpoint of RestApi in a suspend function that callers such as view models can
 * await. Nearly all methods hand their arguments unchanged to the matching RestApi call inside
 * baseApiCall, give it Dispatchers.IO, and return a ResponseWrapper typed to that endpoint's
 * model. The two S3 upload methods instead run performApiCall inside withContext(Dispatchers.IO)
 * and return a Pair of TaskStatus and a nullable response. The injected apiInterface is the only
 * state the methods share, and nothing here enforces any order between calls.
 */
package com.garvanix.repository

import com.garvanix.base.utils.TaskStatus
import com.garvanix.model.AcceptBookingModel
import com.garvanix.model.AnalyticsResponse
import com.garvanix.model.BaseResponseModel
import com.garvanix.model.CategoryDetails
import com.garvanix.model.DigitalStoreModel
import com.garvanix.model.EventDetails
import com.garvanix.model.EventTypeModelResponse
import com.garvanix.model.FavData
import com.garvanix.model.FavoriteVendors
import com.garvanix.model.GeoCodeResponse
import com.garvanix.model.HomeModel
import com.garvanix.model.S3DataModelList
import com.garvanix.model.S3ImageUploadResponse
import com.garvanix.model.UserCategories
import com.garvanix.model.VendorBookings
import com.garvanix.model.VendorRegistrationModel
import com.garvanix.model.VerifyOtpModel
import com.garvanix.model.block_report.BlockedUserResponse
import com.garvanix.model.chatmodel.ChatListModel
import com.garvanix.model.notification_model.NotificationModelResponse
import com.garvanix.model.response.AppSettingModel
import com.garvanix.model.response.AuthResponseModel
import com.garvanix.model.stripe.StripeModel
import com.garvanix.networkManager.RestApi

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody
import okhttp3.RequestBody

class AuthenticationRepository @Inject constructor(
        val apiInterface: RestApi

) : BaseRepository() {

    /**
     * The map goes through without any check. Its keys and values must be whatever RestApi.login
     * expects.
     */
    suspend fun login(map: HashMap<String, Any>): ResponseWrapper<AuthResponseModel> =
            baseApiCall(Dispatchers.IO) { apiInterface.login(map) }

    suspend fun appSetting(): ResponseWrapper<AppSettingModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.appSetting() }

    /**
     * Takes multipart fields as RequestBody values, not the Any values the other form methods use.
     * The optional image part is passed on as given, including when it is null.
     */
    suspend fun signUp(map:  HashMap<String, RequestBody>,
                       image: MultipartBody.Part?): ResponseWrapper<AuthResponseModel> =
            baseApiCall(Dispatchers.IO) { apiInterface.signUp(map,image) }

    suspend fun socialLogin(
            map: HashMap<String, Any>
    ): ResponseWrapper<AuthResponseModel> =
            baseApiCall(Dispatchers.IO) { apiInterface.socialLogin(map) }

    /**
     * Calls apiInterface.uploadFile rather than a same-named method. It returns S3DataModelList, a
     * different model from the S3ImageUploadResponse that s3MediaUpload yields for a similar list
     * of parts.
     */
    suspend fun uploadImage(
        body: List<MultipartBody.Part>
    ): ResponseWrapper<S3DataModelList> =
        baseApiCall(Dispatchers.IO) { apiInterface.uploadFile(body) }
    suspend fun forgotPassword(map: HashMap<String, Any>): ResponseWrapper<BaseResponseModel> =
            baseApiCall(Dispatchers.IO) { apiInterface.forgotPassword(map) }

    /**
     * Returns AuthResponseModel, while verifyOtp returns VerifyOtpModel, so the two OTP steps
     * produce different models.
     */
    suspend fun otpVerificationSent(map: HashMap<String, Any>): ResponseWrapper<AuthResponseModel> =
            baseApiCall(Dispatchers.IO) { apiInterface.otpVerificationSent(map) }

    suspend fun verifyOtp(map: HashMap<String, Any>): ResponseWrapper<VerifyOtpModel> =
            baseApiCall(Dispatchers.IO) { apiInterface.verifyOtp(map) }


    suspend fun resetPassword(map: HashMap<String, Any>): ResponseWrapper<BaseResponseModel> =
            baseApiCall(Dispatchers.IO) { apiInterface.resetPassword(map) }

    suspend fun updateProfile(map: HashMap<String, Any>): ResponseWrapper<AuthResponseModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.updateProfile(map) }

    suspend fun changePassword(map: HashMap<String, Any>): ResponseWrapper<BaseResponseModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.changePassword(map) }
    suspend fun apiGetGeocodeAddress(map: HashMap<String, Any>): ResponseWrapper<GeoCodeResponse> =
        baseApiCall(Dispatchers.IO) { apiInterface.apiGetGeocodeAddress(map) }
    suspend fun getProfile(): ResponseWrapper<AuthResponseModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.getProfile() }
    suspend fun chatList(body: HashMap<String, Any>): ResponseWrapper<ChatListModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.chatList(body) }
    /**
     * Only a page number is sent. The result is parsed as HomeModel, the same model apiHome
     * returns.
     */
    suspend fun getEventChat(
        page: Int
    ): ResponseWrapper<HomeModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.getEventChat(page) }
    suspend fun getProfileById(body:HashMap<String,Any>): ResponseWrapper<AuthResponseModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.getProfileById(body) }
    /**
     * The page goes separately from the filter map. This map is String-to-String, unlike the
     * String-to-Any maps used by most methods here.
     */
    suspend fun apiHome(
        page: Int,
        map: HashMap<String, String>,
    ): ResponseWrapper<HomeModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.apiHome(page, map) }
    suspend fun addFavVendor(
        map: HashMap<String, Any>,
    ): ResponseWrapper<FavData> =
        baseApiCall(Dispatchers.IO) { apiInterface.addFavVendor(map) }

    suspend fun deleteEvent(
        map: HashMap<String, Any>,
    ): ResponseWrapper<BaseResponseModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.deleteEvent(map) }
    suspend fun getUserCategories(
        map: HashMap<String, Any>,
    ): ResponseWrapper<UserCategories> =
        baseApiCall(Dispatchers.IO) { apiInterface.getUserCategories(map) }
    /**
     * Forwards to apiInterface.searchVendors, whose name is plural. The page comes before the map.
     */
    suspend fun searchVendor(
        page: Int,
        map: HashMap<String, Any>,
    ): ResponseWrapper<FavoriteVendors> =
        baseApiCall(Dispatchers.IO) { apiInterface.searchVendors(page,map) }
    suspend fun getCategoryVendors(
        page: Int,
        map: HashMap<String, Any>,
    ): ResponseWrapper<FavoriteVendors> =
        baseApiCall(Dispatchers.IO) { apiInterface.getCategoryVendors(page, map) }

    /**
     * Like apiHome, this one takes a String-to-String map, so callers cannot put non-string values
     * in it.
     */
    suspend fun getEventVendors(
        page: Int,
        map: HashMap<String, String>,
    ): ResponseWrapper<FavoriteVendors> =
        baseApiCall(Dispatchers.IO) { apiInterface.getEventVendors(page, map) }

    /**
     * The map comes before the page here and in getFavoriteVendors, the reverse of
     * getCategoryVendors and searchVendor. The same order is used on the RestApi call, so swapping
     * parameters in one place without the other breaks the call.
     */
    suspend fun getAllFeaturedVendors(
        map: HashMap<String, Any>, page: Int

    ): ResponseWrapper<FavoriteVendors> =
        baseApiCall(Dispatchers.IO) { apiInterface.getAllFeaturedVendors(map, page) }

    suspend fun getFavoriteVendors(
        map: HashMap<String, Any>, page: Int

    ): ResponseWrapper<FavoriteVendors> =
        baseApiCall(Dispatchers.IO) { apiInterface.getFavoriteVendors(map, page) }

    /**
     * getDigitalStore and addUpdateDigitalStore both return DigitalStoreModel, so a save yields
     * the same shape as a fetch.
     */
    suspend fun getDigitalStore(
        map: HashMap<String, Any>

    ): ResponseWrapper<DigitalStoreModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.getDigitalStore(map) }
    suspend fun addUpdateDigitalStore(
        map: HashMap<String, Any>

    ): ResponseWrapper<DigitalStoreModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.addUpdateDigitalStore(map) }


    /**
     * createUpdateEvent and getEventDetails both return EventDetails. Whether it creates or
     * updates depends only on the map contents sent to the server.
     */
    suspend fun createUpdateEvent(
        map: HashMap<String, Any>

    ): ResponseWrapper<EventDetails> =
        baseApiCall(Dispatchers.IO) { apiInterface.createUpdateEvent(map) }

    suspend fun getEventDetails(
        map: HashMap<String, Any>

    ): ResponseWrapper<EventDetails> =
        baseApiCall(Dispatchers.IO) { apiInterface.getEventDetails(map) }

    suspend fun getEventType(): ResponseWrapper<EventTypeModelResponse> =
        baseApiCall(Dispatchers.IO) { apiInterface.getEventType() }


    suspend fun getCategories(): ResponseWrapper<CategoryDetails> =
        baseApiCall(Dispatchers.IO) { apiInterface.getCategories() }

    suspend fun deleteDigitalStoreImages(
        map: HashMap<String, Any>

    ): ResponseWrapper<BaseResponseModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.deleteDigitalStoreImages(map) }

    /**
     * The whole request body is the map. The result is VendorRegistrationModel rather than the
     * profile model.
     */
    suspend fun registerVendor(
            map: HashMap<String, Any>
    ): ResponseWrapper<VendorRegistrationModel> = baseApiCall(Dispatchers.IO) { apiInterface.registerVendor(map) }


    /**
     * Takes no arguments. Anything that identifies the user must come from the RestApi layer.
     */
    suspend fun logout(): ResponseWrapper<BaseResponseModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.logout() }
    suspend fun deleteAccount(): ResponseWrapper<BaseResponseModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.deleteAccount() }
    suspend fun readNotification(id:String): ResponseWrapper<BaseResponseModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.readNotification(id) }

    /**
     * Forwards to apiInterface.deleteNOtification, spelled exactly so. Renaming either side
     * requires changing both.
     */
    suspend fun deleteNotification(id:String): ResponseWrapper<BaseResponseModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.deleteNOtification(id) }
    /**
     * The page is a String here and in blockList, whereas other paged methods take an Int. It is
     * forwarded to apiInterface.getNotifications.
     */
    suspend fun notificationData(page:String): ResponseWrapper<NotificationModelResponse> =
        baseApiCall(Dispatchers.IO) { apiInterface.getNotifications(page) }
    suspend fun blockList(page:String): ResponseWrapper<BlockedUserResponse> =
        baseApiCall(Dispatchers.IO) { apiInterface.blockList(page) }

    suspend fun bookVendor(map: HashMap<String, Any>): ResponseWrapper<BaseResponseModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.bookVendor(map) }
    suspend fun updateAnalytics(map: HashMap<String, Any>): ResponseWrapper<BaseResponseModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.updateAnalytics(map) }
    suspend fun getAnalytics(): ResponseWrapper<AnalyticsResponse> =
        baseApiCall(Dispatchers.IO) { apiInterface.getAnalytics() }
    suspend fun ReportUser(map: HashMap<String, Any>): ResponseWrapper<BaseResponseModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.ReportUser(map) }
    suspend fun blockUser(map: HashMap<String, Any>): ResponseWrapper<BaseResponseModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.blockUser(map) }
    /**
     * Returns AppSettingModel, the same type as appSetting, so the toggle's response carries the
     * settings model.
     */
    suspend fun notificationOnOff(map: HashMap<String, Any>): ResponseWrapper<AppSettingModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.notificationOnOff(map) }

    /**
     * withContext(Dispatchers.IO) moves the block onto the IO dispatcher before performApiCall
     * runs, and performApiCall also receives Dispatchers.IO. The second element of the returned
     * Pair is nullable, so callers must handle a null response alongside the TaskStatus.
     */
    suspend fun s3ImageProfileUpload(
        part: MultipartBody.Part
    ): Pair<TaskStatus, S3ImageUploadResponse?> {
        return withContext(Dispatchers.IO) { performApiCall(Dispatchers.IO) { apiInterface.s3UploadProfileImageUrl(part) } }
    }


    /**
     * Same pattern as s3ImageProfileUpload, but it sends a list of parts to
     * apiInterface.s3MediaUpload. An empty list is passed through as is.
     */
    suspend fun s3MediaUpload(
        part: List<MultipartBody.Part>
    ): Pair<TaskStatus, S3ImageUploadResponse?> {
        return withContext(Dispatchers.IO) { performApiCall(Dispatchers.IO) { apiInterface.s3MediaUpload(part) } }
    }
    /**
     * No request data is sent. The returned StripeModel is whatever the endpoint provides.
     */
    suspend fun stripePayment(): ResponseWrapper<StripeModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.stripePayment() }

    suspend fun getVendorBookings(map: HashMap<String, Any>): ResponseWrapper<VendorBookings> =
        baseApiCall(Dispatchers.IO) { apiInterface.getVendorBookings(map) }
    /**
     * One method serves both accept and reject. The map contents decide which one, and the result
     * is AcceptBookingModel in either case.
     */
    suspend fun acceptRejectRequest(map: HashMap<String, Any>): ResponseWrapper<AcceptBookingModel> =
        baseApiCall(Dispatchers.IO) { apiInterface.acceptRejectRequest(map) }


}
