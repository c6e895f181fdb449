/*
 * Holds one event record as parsed by Gson, with each @SerializedName mapping a snake_case JSON
 * key onto a Kotlin property. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor, and keys absent from the JSON keep those defaults. The record nests
 * itself through currentBookings, and it also nests address, user, digital store and category
 * models.
 */
package com.garvanix.model

import com.garvanix.model.response.UserDetails
import com.google.gson.annotations.SerializedName

/**
 * All properties are read-only except isFav, the integer is_favorite flag, which can be changed in
 * place without copying the object. The properties typed Any?, such as latitude, longitude,
 * location, geolocation and deletedAt, take whatever JSON type the server sends. For example, Gson
 * reads a JSON number 12.5 as a Double and a quoted "12.5" as a String, so readers must check the
 * runtime type before using these values.
 */
data class EventsItem(

	@SerializedName("state_name_code")
	val stateNameCode: String? = null,

	@SerializedName("country")
	val country: String? = null,

	@SerializedName("city")
	val city: String? = null,

	@SerializedName("addresses")
	val addresses: Addresses? = null,

	@SerializedName("budget_value")
	val budgetValue: String? = null,

	@SerializedName("user_details")
	val userDetails: ArrayList<UserDetails>? = arrayListOf(),

	@SerializedName("user")
	val user: UserDetails? = null,


	@SerializedName("digital_store")
	val digital_store: ArrayList<DigitalData> = arrayListOf(),

	@SerializedName("event_booking_status")
	val event_booking_status: Int = 0,

	@SerializedName("latitude")
	val latitude: Any? = null,

	@SerializedName("description")
	val description: String? = "",

	@SerializedName("created_at")
	val createdAt: String? = null,

	@SerializedName("full_address")
	val fullAddress: String? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("salary")
	val salary: String? = null,

	@SerializedName("fav_gig")
	val favGig: Boolean? = null,

	@SerializedName("event_type")
	val eventType: String? = null,

	@SerializedName("updated_at")
	val updatedAt: String? = null,

	@SerializedName("gig_apply")
	val gigApply: Boolean? = null,

	@SerializedName("favorite_count")
	val favoriteCount: Int? = null,

	@SerializedName("is_favorite")
	var isFav: Int = 0,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("state")
	val state: String? = null,

	@SerializedName("longitude")
	val longitude: Any? = null,

	@SerializedName("start_date")
	val startDate: String? = null,

	@SerializedName("event_end_date_time")
	val eventEndDateTime: String? = null,

	@SerializedName("zip")
	val zip: String? = null,

	@SerializedName("image")
	val image: String? = null,

	@SerializedName("pending_bookings")
	val pendingBookings: ArrayList<CategoryItem> = arrayListOf(),

	@SerializedName("current_bookings")
	val currentBookings: ArrayList<EventsItem> = arrayListOf(),

	val imageId: Int? = 0,

	@SerializedName("application_count")
	val applicationCount: Int? = null,

	@SerializedName("rating_from_job_seeker")
	val ratingFromJobSeeker: Boolean? = null,

	@SerializedName("country_name_code")
	val countryNameCode: String? = null,

	@SerializedName("deleted_at")
	val deletedAt: Any? = null,

	@SerializedName("event_start_date_time")
	val eventStartDateTime: String? = null,

	@SerializedName("user_id")
	val userId: Int? = null,

	@SerializedName("location")
	val location: Any? = null,


	@SerializedName("guest_count")
	val guestCount: Int? = null,

	@SerializedName("view_count")
	val viewCount: Int? = null,

	@SerializedName("geolocation")
	val geolocation: Any? = null
)
