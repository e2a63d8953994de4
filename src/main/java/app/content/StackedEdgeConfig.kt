package app.content

import remoteconfig.RemoteConfigState

/**
 * The remote config together with the feature flags the flag vendor holds, by flag key.
 */
data class StackedEdgeConfig(
    val configHolder: RemoteConfigState?,
    val featureFlags: Map<String, Any?>,
)
