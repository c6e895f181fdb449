/*
 * Adds a bearer token and device details as headers to every outgoing request, then passes the
 * request on through the chain. The token is read from SharedPref and the push token from MyApp on
 * each call, so a value stored after login applies to the next request.
 */
package com.garvanix.networkManager

import android.content.Context
import android.os.Build
import com.garvanix.app.MyApp
import com.garvanix.base.utils.AppConstants.AUTHORIZATION.Device_Type
import com.garvanix.base.utils.AppConstants.AUTHORIZATION.KEY_AUTHORIZATION
import com.garvanix.base.utils.AppConstants.PrefConstants.ACCESS_TOKEN
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.ktx.getCurrentTimeZone
import com.garvanix.base.utils.printLog
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val mRequest = request.newBuilder()
        // Only whether a token is stored is logged, never the token itself
        printLog("output ACCESS_TOKEN" + if (SharedPref.instance?.getString(ACCESS_TOKEN.value) != null) " set" else " null")
        // addHeader appends rather than replaces. With no stored token, the template prints null,
        // so the header reads Bearer null.
        mRequest.addHeader(
            KEY_AUTHORIZATION.value,
            "Bearer ${SharedPref.instance?.getString(ACCESS_TOKEN.value)}"
        )
            .header(Device_Type.value, "A")
            .header("Device-Name", Build.MODEL ?: "")
            .header("Timezone", getCurrentTimeZone())
            .header("Device-Token", MyApp.deviceTokenGlobal ?: "")
            .header("FCM-Token", MyApp.deviceTokenGlobal ?: "")
            .header("Accept-Language", "en")
            .header(
                "App-Version", "3.2.0"
            )


        return chain.proceed(mRequest.build())
    }
}
