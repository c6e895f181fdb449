/*
 * Holds UI state shared across screens as LiveData: whether navigation came from chat, a
 * navigation flag, and the last selected booking-status value, which starts at CURRENT_BOOKING's
 * value. Each setter logs the new value and assigns it with setValue, so it must be called on the
 * main thread.
 */
package com.garvanix.viewModel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import javax.inject.Inject

class SharedViewModel @Inject constructor() : BaseViewModel() {
    private val _isFromChat = MutableLiveData<Boolean>()
    fun isFromChat(): LiveData<Boolean>  = _isFromChat

    private val _isNav = MutableLiveData<Boolean>()
    fun isNav(): LiveData<Boolean>  = _isNav

    private val _lastSelected = MutableLiveData(AppConstants.BOOKING_STATUS.CURRENT_BOOKING.value)
    val lastSelected:LiveData<Int> get() = _lastSelected

    fun setIsFromChat(value: Boolean) {
        Log.e("_isFromChat",value.toString())
        _isFromChat.value = value
    }

    fun lastSelectedBtn(value: Int) {
        Log.e("_isFromChat",value.toString())
        _lastSelected.value = value
    }

    fun setIsNav(value: Boolean) {
        Log.e("setIsNav",value.toString())
        _isNav.value = value
    }

}
