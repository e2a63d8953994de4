package com.norrivia.multiplatform.data.core.analytics

import com.norrivia.multiplatform.data.core.analytics.data.sink.AnalyticsSinkLifecycle
import com.norrivia.multiplatform.data.core.analytics.data.sink.AnalyticsSinkUserData

/**
 * Passes session starts and ends, and the signed-in user, to the sinks that take them.
 */
class AnalyticsLifecycleManager(
    private val contextProvider: AnalyticsContextProvider,
) {
    suspend fun startSession() {
        val context = contextProvider.trackingContext
        contextProvider.sinks.filterIsInstance<AnalyticsSinkLifecycle>().forEach { it.startSession(context) }
    }

    suspend fun endSession() {
        val context = contextProvider.trackingContext
        contextProvider.sinks.filterIsInstance<AnalyticsSinkLifecycle>().forEach { it.endSession(context) }
    }

    /**
     * Later events carry these identities; sinks that keep a user id are told at once.
     */
    fun setUserData(userId: String?, userUuid: String?, email: String?) {
        val identities = contextProvider.identities.copy(userId = userId, userUuid = userUuid, userEmail = email)
        contextProvider.identities = identities
        contextProvider.sinks.filterIsInstance<AnalyticsSinkUserData>().forEach { it.setUserData(identities) }
    }
}
