/*
 * Shows the given product details on the fragment when the list has entries; an empty list only
 * logs a debug message.
 */
package com.garvanix.view.subscraption

import android.util.Log
import com.android.billingclient.api.ProductDetails

internal fun SubscriptionFragment.fetchProductDetails(productDetailsList: List<ProductDetails>) {
    if (productDetailsList.isNotEmpty()) {
        displayProductDetails(productDetailsList)
    } else {
        Log.d("SubscriptionActivity", "Product details are not yet available.")
    }
}
