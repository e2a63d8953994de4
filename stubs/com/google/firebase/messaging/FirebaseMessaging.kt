// Stand-in for the Firebase Cloud Messaging entry (firebase-messaging is not served): with no FCM, the token is empty.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {

    /** The current registration token; empty, as no FCM backend hands one out here. */
    val token: Task<String>
        get() = Tasks.forResult("")

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseMessaging = FirebaseMessaging()
    }
}
