// Stand-in for Huawei AppGallery Connect's services config (the SDK is not served): the values of the app's
// agconnect-services.json, which this build does not carry, so every key reads as missing.
package com.huawei.agconnect.config

import android.content.Context

class AGConnectServicesConfig private constructor() {

    fun getString(path: String): String? = null

    companion object {
        @JvmStatic
        fun fromContext(context: Context): AGConnectServicesConfig = AGConnectServicesConfig()
    }
}
