/*
 * A no-argument callback that copies the uploaded logo result from the view model into the
 * screen's logoUrl field.
 */
package com.garvanix.view.fragments

import android.util.Log

internal class LogoUrlObserver(
    private val digitalStore: DigitalStoreActivity
) : Function0<Unit> {
    override fun invoke() {
        updateLogoUrl()
    }

    fun updateLogoUrl() {
        // Each element overwrites logoUrl, so the last one wins; null data leaves the earlier
        // value as it was.
        digitalStore.viewModel.uploadImageDataa.data?.forEach {
            digitalStore.logoUrl = it
            Log.e("logoUrl", digitalStore.logoUrl.toString())
        }
    }
}
