/*
 * Holds one user record decoded by Gson from a JSON object, with each snake_case key mapped onto a
 * property below. Gson writes the backing fields directly, so no logic runs during decoding.
 * Nested objects become Addresses, UserDetailsItem and DigitalStoreItem instances. Properties
 * typed Any? get Gson's generic values: maps for objects, lists for arrays and Double for numbers.
 * Every property is nullable and defaults to null.
 */
package com.garvanix

import com.google.gson.annotations.SerializedName

data class CurrentBookingsItem(

	@field:SerializedName("background_check_status")
	val backgroundCheckStatus: Boolean? = null,

	@field:SerializedName("account_type")
	val accountType: String? = null,

	@field:SerializedName("addresses")
	val addresses: Addresses? = null,

	@field:SerializedName("is_favorite")
	val isFavorite: Int? = null,

	@field:SerializedName("app_version")
	val appVersion: String? = null,

	@field:SerializedName("user_details")
	val userDetails: List<UserDetailsItem>? = null,

	@field:SerializedName("is_subscription")
	val isSubscription: Boolean? = null,

	@field:SerializedName("language")
	val language: String? = null,

	@field:SerializedName("job_type_id")
	val jobTypeId: Int? = null,

	@field:SerializedName("is_transfer_active")
	val isTransferActive: Boolean? = null,

	@field:SerializedName("is_card")
	val isCard: Boolean? = null,

	@field:SerializedName("device_name")
	val deviceName: String? = null,

	@field:SerializedName("user_type")
	val userType: String? = null,

	@field:SerializedName("blocked")
	val blocked: Boolean? = null,

	@field:SerializedName("reviews")
	val reviews: List<Any?>? = null,

	@field:SerializedName("background_check_date")
	val backgroundCheckDate: Any? = null,

	@field:SerializedName("favorite_count")
	val favoriteCount: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("background_check_flag")
	val backgroundCheckFlag: String? = null,

	@field:SerializedName("country_code_name")
	val countryCodeName: String? = null,

	@field:SerializedName("social_image_url")
	val socialImageUrl: Any? = null,

	@field:SerializedName("is_digital_store_completed")
	val isDigitalStoreCompleted: Int? = null,

	@field:SerializedName("email")
	val email: String? = null,

	@field:SerializedName("is_background_criminal_check")
	val isBackgroundCriminalCheck: Boolean? = null,

	@field:SerializedName("subscription_token")
	val subscriptionToken: Any? = null,

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("is_reported_by_me")
	val isReportedByMe: Boolean? = null,

	@field:SerializedName("is_verify")
	val isVerify: Boolean? = null,

	@field:SerializedName("jobs")
	val jobs: List<Any?>? = null,

	@field:SerializedName("email_verified_at")
	val emailVerifiedAt: Any? = null,

	@field:SerializedName("user_timezone")
	val userTimezone: String? = null,

	@field:SerializedName("tags")
	val tags: Any? = null,

	@field:SerializedName("background_check_details")
	val backgroundCheckDetails: Any? = null,

	@field:SerializedName("is_blocked_by_me")
	val isBlockedByMe: Boolean? = null,

	@field:SerializedName("push_notification")
	val pushNotification: String? = null,

	@field:SerializedName("country_code")
	val countryCode: String? = null,

	@field:SerializedName("digital_store")
	val digitalStore: List<DigitalStoreItem>? = null,

	@field:SerializedName("full_name")
	val fullName: String? = null,

	@field:SerializedName("chat_count")
	val chatCount: Int? = null,

	@field:SerializedName("phone")
	val phone: String? = null,

	@field:SerializedName("is_card_verify")
	val isCardVerify: Boolean? = null,

	@field:SerializedName("user_title")
	val userTitle: Any? = null,

	@field:SerializedName("job_category_id")
	val jobCategoryId: Int? = null,

	@field:SerializedName("referred_by")
	val referredBy: Any? = null,

	@field:SerializedName("is_free_trial")
	val isFreeTrial: Boolean? = null,

	@field:SerializedName("is_vendor_profile_completed")
	val isVendorProfileCompleted: Int? = null
)
