package com.garvanix.view.fragments

import com.garvanix.R
import unnamed.MyUtils

// Notifies when a video is too long
class VideoTooLongNotifier(private val store: DigitalStoreActivity) {
    fun run() {
        // Called from the main dispatcher by the picker.
        MyUtils.showSnackBar(store.requireActivity(), store.getString(R.string.video_should_be_less_than_60_seconds))
    }
}
