package app.content

import remoteconfig.RemoteConfigState

/**
 * The remote config together with whether the KMP wiki is switched on.
 */
data class NavAction(
    val remoteConfig: RemoteConfigState?,
    val isWikiEnabled: Boolean,
)
