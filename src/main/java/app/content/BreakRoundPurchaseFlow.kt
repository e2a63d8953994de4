package app.content

import android.content.Context
import app.common.BuildTypeConfig
import app.common.CountryConfig
import remoteconfig.RemoteConfigState

/**
 * The locale config: the remote config with the country, build type and context it is read for.
 */
data class BreakRoundPurchaseFlow(
    val remoteConfig: RemoteConfigState?,
    val countryConfig: CountryConfig,
    val buildTypeConfig: BuildTypeConfig,
    val context: Context,
)
