/*
 * A callback that wraps each uploaded media result in its own S3JsonModel, appends it to the final
 * list, then saves the store.
 */
package com.garvanix.view.fragments

internal class MediaUrlObserver(
    private val digitalStore: DigitalStoreActivity
) : Function0<Unit> {
    override fun invoke() {
        updateMediaList()
    }

    fun updateMediaList() {
        digitalStore.viewModel.uploadMediaData.data?.forEach {
            digitalStore.mFinalS3ModelList?.add(
                com.garvanix.model.S3JsonModel(listOf(it))
            )
        }
        // Runs even when the data or the list is null, so the save uses whatever the list already
        // holds.
        digitalStore.addUpdateDigitalStore()
    }
}
