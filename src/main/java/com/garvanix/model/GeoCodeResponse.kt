/*
 * Maps a Gson response whose "data" key holds optional location data, extending BaseResponseModel.
 */
package com.garvanix.model

import com.google.gson.annotations.SerializedName

data class GeoCodeResponse(
    @SerializedName("data") val data: LocationData? = null
): BaseResponseModel(){
}
