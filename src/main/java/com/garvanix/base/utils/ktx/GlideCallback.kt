package com.garvanix.base.utils.ktx

/**
 * <h1>@GlideCallback</h1>
 * <p>
 * This interface is responsible to provide callback to take action
 * </p>
 */

interface GlideCallback{
    /**
     * Called once the image work succeeds.
     */
    fun ready()
    fun fail()
}
