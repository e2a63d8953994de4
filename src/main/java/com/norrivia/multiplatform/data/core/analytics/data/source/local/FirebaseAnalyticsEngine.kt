package com.norrivia.multiplatform.data.core.analytics.data.source.local

/**
 * The platform's Firebase Analytics instance, as the Firebase sink uses it.
 */
interface FirebaseAnalyticsEngine {
    fun logEvent(name: String, params: Map<String, Any?>)
    fun setUserID(userId: String?)
}
