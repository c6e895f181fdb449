/*
 * Holds one digital store profile as parsed by Gson. Each property is bound to a snake_case JSON
 * key through its field annotation, so the server payload must match those keys, not the Kotlin
 * names. Every property is nullable with a null default, so a key missing from the JSON leaves
 * that property null.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The price bounds arrive as strings, not numbers. The storePhotos list may itself be null and may
 * also hold null entries.
 */
data class DigitalData(

	@field:SerializedName("website_link")
	val websiteLink: String? = null,

	@field:SerializedName("start_price_range")
	val startPriceRange: String? = null,

	@field:SerializedName("user_id")
	val userId: Int? = null,

	@field:SerializedName("logo_image")
	val logoImage: String? = null,

	@field:SerializedName("end_price_range")
	val endPriceRange: String? = null,

	@field:SerializedName("business_description")
	val businessDescription: String? = null,

	@field:SerializedName("facebook_link")
	val facebookLink: String? = null,

	@field:SerializedName("instagram_link")
	val instagramLink: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("store_photos")
	val storePhotos: ArrayList<StorePhotosItem?>? = null,

	@field:SerializedName("pinterest_link")
	val pinterestLink: String? = null,

	@field:SerializedName("font")
	val font: String? = null,

	@field:SerializedName("bg_color")
	val bg_color: String? = null,
	@field:SerializedName("bg_color_code")
	val bg_color_code: String? = null,
	@field:SerializedName("text_color_code")
	val text_color_code: String? = null,
	@field:SerializedName("text_color")
	val text_color: String? = null,

	@field:SerializedName("color_palette")
	val colorPalette: String? = null
)
