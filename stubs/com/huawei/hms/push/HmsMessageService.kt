// Stand-in for the Huawei HMS Push Kit message service (the SDK is not served): a plain service nothing delivers to.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class HmsMessageService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    /** Called with each push message the device receives. */
    open fun onMessageReceived(message: RemoteMessage?) {}

    /** Called when HMS hands out a new push token. */
    open fun onNewToken(token: String) {}
}
