package com.garvanix.model

import com.garvanix.base.utils.AppConstants

/**
 * A picked or stored store photo or video: uri is a local path or, with isFromS3, an uploaded URL
 * whose server id is mediaId.
 */
data class MediaItem(
    val uri: String,
    val type: AppConstants.MediaType?,
    val isFromS3: Boolean = false,
    val mediaId: Int? = null
)
