package app.content

import remoteconfig.RemoteConfigState

/**
 * The country config of the feature modules, as one remote config gives it.
 */
data class Module(
    val remoteConfig: RemoteConfigState?,
)
