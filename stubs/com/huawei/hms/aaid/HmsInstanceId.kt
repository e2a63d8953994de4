// Stand-in for the Huawei HMS instance id (the SDK is not served): with no HMS core, no token is handed out here.
package com.huawei.hms.aaid

import android.content.Context

class HmsInstanceId private constructor() {

    /** HMS answers an empty token when it delivers the token through onNewToken instead, as here. */
    fun getToken(appId: String?, scope: String?): String = ""

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = HmsInstanceId()
    }
}
