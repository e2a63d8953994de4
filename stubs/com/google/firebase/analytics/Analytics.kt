// Stand-in for the Firebase Analytics Kotlin accessors (vendor SDK not available).
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null)
