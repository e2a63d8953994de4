package com.norrivia.multiplatform.data.core.analytics.data.sink

import com.norrivia.multiplatform.data.core.analytics.generated.Identities

/**
 * Sinks that attach the signed-in user to what they send.
 */
interface AnalyticsSinkUserData : AnalyticsSink {
    fun setUserData(identities: Identities)
    fun clearUserData()
}
