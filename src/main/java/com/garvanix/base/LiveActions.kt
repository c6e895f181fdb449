/*
 * Pairs a UI event kind with an optional payload, null by default.
 */
package com.garvanix.base

class LiveActions<T>(val liveActionValue: T?, val liveActionEvent: LiveUiEvent){
    constructor(liveEvent: LiveUiEvent):this(null,liveEvent)
}
