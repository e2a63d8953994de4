// Stand-in for the Firebase Cloud Messaging service (firebase-messaging is not served): a plain service nothing delivers to.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    /** Called with each push message the device receives. */
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    /** Called when FCM hands out a new registration token. */
    open fun onNewToken(token: String) {}
}
