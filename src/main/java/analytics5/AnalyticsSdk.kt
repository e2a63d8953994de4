/*
 * Bundles one context provider with a logger and a lifecycle manager that, unless passed in, are
 * both built from that same provider.
 */
package analytics5

import com.norrivia.multiplatform.data.core.analytics.AnalyticsContextProvider
import com.norrivia.multiplatform.data.core.analytics.AnalyticsLifecycleManager
import com.norrivia.multiplatform.data.core.analytics.AnalyticsLogger

internal data class AnalyticsSdk(
    val contextProvider: AnalyticsContextProvider,
    val logger: AnalyticsLogger = AnalyticsLogger(contextProvider),
    val lifecycleManager: AnalyticsLifecycleManager = AnalyticsLifecycleManager(contextProvider),
)
