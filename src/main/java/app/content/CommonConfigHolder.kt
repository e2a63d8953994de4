package app.content

import app.common.CommonConfig
import app.common.CountryConfig
import remoteconfig.RemoteConfigState

/**
 * The common and country config together with the remote config they were read with.
 */
data class CommonConfigHolder(
    val remoteConfig: RemoteConfigState?,
    val commonConfig: CommonConfig,
    val countryConfig: CountryConfig,
)
