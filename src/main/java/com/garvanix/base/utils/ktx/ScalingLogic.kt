package com.garvanix.base.utils.ktx

/**
 * <h1>@ScalingLogic</h1>
 * <p>
 *     This enum is used to manipulate images according to ScalingLogic provided
 * </p>
 */

enum class ScalingLogic {
    /**
     * Selects how an image is fitted to a target size.
     */
    CROP,
    FIT
}
