package com.norrivia.multiplatform.data.core.analytics.data.model

import com.norrivia.multiplatform.data.core.analytics.generated.Jurisdiction
import com.norrivia.multiplatform.data.core.analytics.generated.Platform

/**
 * Platform-specific configuration for analytics.
 */
data class AnalyticsConfig(
    val platform: Platform,
    val clientSourceType: String?,
    val appVersion: String?,
    val appBundleId: String?,
    val jurisdiction: Jurisdiction,
    val gdprAccepted: Boolean?,
    val installationId: String,
)
