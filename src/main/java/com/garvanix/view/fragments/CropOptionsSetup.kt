/*
 * Changes the passed options in place, turning crop guidelines on and making the cropped output
 * compress as PNG.
 */
package com.garvanix.view.fragments

import android.graphics.Bitmap
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView

internal object CropOptionsSetup : (CropImageContractOptions) -> Unit {
    override fun invoke(options: CropImageContractOptions) {
        options.cropImageOptions.guidelines = CropImageView.Guidelines.ON
        options.cropImageOptions.outputCompressFormat = Bitmap.CompressFormat.PNG
    }
}
