/*
 * Holds a store profile parsed by Gson, pairing link, price, branding and description strings with
 * the owning user id.
 */
package com.garvanix

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, which gives Gson a no-argument constructor, so keys missing from
 * the JSON leave their properties null. Price bounds stay strings, so "25.50" arrives unparsed and
 * must be converted before any numeric comparison. Each storePhotos element keeps Gson's default
 * shape, so a JSON object becomes a map.
 */
data class DigitalStoreItem(@SerializedName("website_link")
                            val websiteLink: String? = null,
                            @SerializedName("start_price_range")
                            val startPriceRange: String? = null,
                            @SerializedName("end_price_range")
                            val endPriceRange: String? = null,
                            @SerializedName("facebook_link")
                            val facebookLink: String? = null,
                            @SerializedName("logo_image")
                            val logoImage: String? = null,
                            @SerializedName("store_photos")
                            val storePhotos: List<Any>? = null,
                            @SerializedName("pinterest_link")
                            val pinterestLink: String? = null,
                            @SerializedName("color_palette")
                            val colorPalette: String? = null,
                            @SerializedName("user_id")
                            val userId: Int? = null,
                            @SerializedName("business_description")
                            val businessDescription: String? = null,
                            @SerializedName("instagram_link")
                            val instagramLink: String? = null,
                            @SerializedName("id")
                            val id: Int? = null,
                            @SerializedName("font")
                            val font: String? = null)
