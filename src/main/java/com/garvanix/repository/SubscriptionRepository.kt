/*
 * Forwards subscription requests to the injected RestApi, wrapping every call except the details
 * lookup in the inherited baseApiCall with the IO dispatcher and returning its ResponseWrapper.
 */
package com.garvanix.repository

import com.garvanix.model.SubscriptionDetailsResponseModel
import com.garvanix.networkManager.RestApi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import okhttp3.RequestBody
import retrofit2.Response
import java.util.HashMap

class SubscriptionRepository @Inject constructor(private val apiInterface: RestApi):BaseRepository() {

    /**
     * Unlike the other methods, this one calls the API directly, with no baseApiCall or switch to
     * Dispatchers.IO, and returns the raw Retrofit Response, so the caller must check success and
     * read the body itself.
     */
    suspend fun getSubscriptionDetails(): Response<SubscriptionDetailsResponseModel> {
        return apiInterface.getSubscription()
    }
    /**
     * Sends the prebuilt request body unchanged to updateSubscriptionGoogle.
     */
    suspend fun addSubscription(hashmap: RequestBody): ResponseWrapper<*> {
        return baseApiCall(Dispatchers.IO){apiInterface.updateSubscriptionGoogle(hashmap)}
    }
    suspend fun transferSubscriptionApi(hashmap: java.util.HashMap<String, Any>): ResponseWrapper<*> {
        return baseApiCall(Dispatchers.IO){apiInterface.transferSubscriptionApi(hashmap)}
    }
    suspend fun buySubscription(map: HashMap<String,Any>): ResponseWrapper<*> {
        return baseApiCall(Dispatchers.IO){apiInterface.buySubscription(map)}
    }
    suspend fun getSubscriptionPlans(): ResponseWrapper<*> {
        return baseApiCall(Dispatchers.IO){apiInterface.getSubscriptionPlans()}
    }

    suspend fun cancelSubscription(map:HashMap<String,Any>):ResponseWrapper<*>{
        return baseApiCall(Dispatchers.IO){apiInterface.cancelSubscription(map)}
    }
    suspend fun applyPromoCode(map:HashMap<String,Any>):ResponseWrapper<*>{
        return baseApiCall(Dispatchers.IO){apiInterface.applyPromoCode(map)}
    }


}
