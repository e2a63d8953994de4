/*
 * Extends a sink with suspend hooks that run when an analytics session starts and ends.
 */
package com.norrivia.multiplatform.data.core.analytics.data.sink

import com.norrivia.multiplatform.data.core.analytics.generated.Context

interface AnalyticsSinkLifecycle : AnalyticsSink {
    suspend fun startSession(context: Context)
    suspend fun endSession(context: Context)
}
