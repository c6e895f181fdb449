/*
 * Holds one shared billing client and a cache of subscription product details. `init` builds the
 * client with the caller's purchase listener and connects. Each successful setup refreshes the
 * cache with the three subscription products. `launchBillingFlow` looks a product up in that
 * cache, then checks for an active SHIMMER_STAR or SHINNING_STAR subscription. It launches a
 * replacement flow with a prorated charge when one is found, and a plain purchase flow otherwise.
 * Purchase outcomes reach only the listener given to `init`. Connection and queries are
 * asynchronous, so products can be launched only after the fetch has finished.
 */
package com.garvanix.view.subscraption

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.garvanix.base.utils.AppConstants

/**
 * Being a singleton, the client and cache are shared by every caller in the process.
 */
object BillingManager {

    /**
     * Null before `init` and after `endConnection`; every use goes through `?.`, so calls made
     * then do nothing and their callbacks never run.
     */
    internal var billingClient: BillingClient? = null
    /**
     * Written only by `getProductDetails` after an OK response, and replaced as a whole each time.
     */
    private val productDetailsItems = mutableListOf<ProductDetails>()

    /**
     * Returns the backing list itself behind a read-only type, so holders see later refreshes.
     */
    val productDetailsList: List<ProductDetails> get() = productDetailsItems
    /**
     * Each call builds a new client and replaces the stored one; the listener given here receives
     * the results of every billing flow launched later.
     */
    fun init(context: Context, listener: PurchasesUpdatedListener) {
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(listener)
            .build()
        // Returns before the connection or the product fetch completes, so the cache is still
        // empty right after `init`.
        connectToGooglePlayBilling()
    }

    // Connect to the Google Play Billing service
    internal fun connectToGooglePlayBilling() {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d("BillingManager", "Billing Client connected.")
                    // Runs on every successful setup, including setups made by reconnecting, so
                    // the cache is refetched each time.
                    getProductDetails()  // Fetch product details after connection
                } else {
                    Log.e("BillingManager", "Billing setup failed: ${billingResult.debugMessage}")
                }
            }

            // A failed setup is only logged and not retried; only a disconnection starts a new
            // connection attempt.
            override fun onBillingServiceDisconnected() {
                // Reconnect the client if disconnected
                connectToGooglePlayBilling()
            }
        })
    }

    // Query subscription products from Google Play
    internal fun getProductDetails() {
        // Requests three subscription ids; ids the store does not know are simply missing from the
        // result.
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(AppConstants.SubscriptionProductId.SHIMMER_STAR.value)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(AppConstants.SubscriptionProductId.SHINNING_STAR.value)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(AppConstants.SubscriptionProductId.GALAXY_STAR.value)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()

        // On a failed response the cache keeps whatever it held before.
        billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Clearing first makes the cache hold exactly the latest result, e.g. three ids
                // requested and two returned leaves size 2.
                productDetailsItems.clear()
                productDetailsItems.addAll(productDetailsList)
                Log.d("BillingManager", "Product details fetched: ${productDetailsList.size}")
                Log.d("BillingManager", "Product details fetched: ${productDetailsList.toString()}")
            } else {
                Log.e("BillingManager", "Failed to fetch product details: ${billingResult.debugMessage}")
            }
        }
    }

    // Initialize and launch the billing flow for a product
    fun launchBillingFlow(context: Activity, productId: String) {
        val productDetail = productDetailsItems.find { it.productId == productId }
        productDetail?.let {
            // Uses the first subscription offer of the product.
            val offerToken = it.subscriptionOfferDetails?.get(0)?.offerToken

            // Check for any active monthly subscription
            queryActiveMonthlySubscription { hasActiveSub ->
                if (hasActiveSub) {
                    // Upgrade logic: Replace the current subscription
                    queryPurchases { purchases ->
                        val currentPurchase = purchases.find {
                            // Takes the first subscription purchase that lists either monthly id;
                            // its token names the subscription being replaced.
                            it.skus.contains(AppConstants.SubscriptionProductId.SHIMMER_STAR.value) ||
                                    it.skus.contains(AppConstants.SubscriptionProductId.SHINNING_STAR.value)
                        }

                        // Prepare upgrade parameters
                        val upgradeParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setReplaceProrationMode(
                                BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE
                            )
                            .setOldPurchaseToken(currentPurchase?.purchaseToken ?: "")
                            .build()

                        // Launch the upgrade flow
                        val billingParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(
                                listOf(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(it)
                                        .setOfferToken(offerToken!!)
                                        .build()
                                )
                            )
                            .setSubscriptionUpdateParams(upgradeParams)
                            .build()

                        // Reached after two purchase queries, one inside
                        // `queryActiveMonthlySubscription` and this one.
                        billingClient?.launchBillingFlow(context, billingParams)
                    }
                } else {
                    // No active subscription: Launch normal billing flow
                    val billingParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(
                            listOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(it)
                                    .setOfferToken(offerToken!!)
                                    .build()
                            )
                        )
                        .build()

                    // Taken also when the purchase query failed, since a failure reports no active
                    // subscription.
                    billingClient?.launchBillingFlow(context, billingParams)
                }
            }
        } ?: run {
            Log.e("BillingManager", "Product details not found for productId: $productId")
        }
    }

    /**
     * Asks only for subscription purchases. On a response the callback runs once, with an empty
     * list on failure, so callers cannot tell a failure from having no purchases.
     */
    fun queryPurchases(callback: (List<Purchase>) -> Unit) {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        billingClient?.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                callback(purchases)
            } else {
                Log.e("BillingManager", "Failed to query purchases: ${billingResult.debugMessage}")
                callback(emptyList())
            }
        }
    }

    /**
     * False when no client exists, as well as when it is not connected.
     */
    fun isBillingClientReady(): Boolean {
        return billingClient?.isReady ?: false
    }

    /**
     * Clearing the reference makes later calls no-ops until `init` runs again.
     */
    fun endConnection() {
        billingClient?.endConnection()
        billingClient = null
    }

    /**
     * True only if some purchase lists a monthly id and is PURCHASED; for example, a pending
     * SHIMMER_STAR purchase gives false.
     */
    fun queryActiveMonthlySubscription(callback: (Boolean) -> Unit) {
        queryPurchases { purchases ->
            val hasActiveMonthlySub = purchases.any { purchase ->
                (purchase.skus.contains(AppConstants.SubscriptionProductId.SHIMMER_STAR.value) ||
                        purchase.skus.contains(AppConstants.SubscriptionProductId.SHINNING_STAR.value)) &&
                        purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            callback(hasActiveMonthlySub)
        }
    }
}
