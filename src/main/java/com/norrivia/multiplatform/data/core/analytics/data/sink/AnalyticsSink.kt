package com.norrivia.multiplatform.data.core.analytics.data.sink

/**
 * A destination for analytics events, known by its name.
 */
interface AnalyticsSink {
    val name: String
}
