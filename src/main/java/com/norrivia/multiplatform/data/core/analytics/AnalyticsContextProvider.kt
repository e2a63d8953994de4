package com.norrivia.multiplatform.data.core.analytics

import com.norrivia.multiplatform.data.core.analytics.data.model.AnalyticsConfig
import com.norrivia.multiplatform.data.core.analytics.data.model.AnalyticsDirectusConfig
import com.norrivia.multiplatform.data.core.analytics.data.sink.AnalyticsSinkLogger
import com.norrivia.multiplatform.data.core.analytics.generated.AppVersion
import com.norrivia.multiplatform.data.core.analytics.generated.Context
import com.norrivia.multiplatform.data.core.analytics.generated.Identities
import config.ApiConfigRegistry
import java.util.UUID

/**
 * Holds the sinks and builds the tracking Context every event carries. The delivery config is
 * registered so the sinks find it.
 */
class AnalyticsContextProvider(
    private val config: AnalyticsConfig,
    directusConfig: AnalyticsDirectusConfig,
    val sinks: List<AnalyticsSinkLogger>,
) {
    init {
        ApiConfigRegistry.register(directusConfig)
    }

    /**
     * A new session id per provider; the device id is the installation id.
     */
    var identities: Identities = Identities(
        sessionId = UUID.randomUUID().toString(),
        deviceId = config.installationId,
        userId = null,
        userUuid = null,
        userEmail = null,
        secureToken = null,
    )

    val trackingContext: Context
        get() = Context(
            platform = config.platform,
            identities = identities,
            appVersion = config.appVersion?.toAppVersion(),
            appBundleId = config.appBundleId.orEmpty(),
            gdprAccepted = config.gdprAccepted ?: false,
            clientSourceType = config.clientSourceType,
            jurisdiction = config.jurisdiction,
        )

    /**
     * "4.7.1" gives 4, 7, 1; a version that is not three numbers gives null.
     */
    private fun String.toAppVersion(): AppVersion? {
        val parts = split('.').map { it.toIntOrNull() ?: return null }
        return if (parts.size == 3) AppVersion(parts[0], parts[1], parts[2]) else null
    }
}
