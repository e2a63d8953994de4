package app.content

import app.common.BuildTypeConfig
import app.common.CommonConfig
import app.common.CountryConfig
import app.common.FeatureFlagStates
import localization3.FeatureFlags
import remoteconfig.RemoteConfigAccessor

// Named only by the Koin definitions (app.di5.ModuleDefinitions 7), which build it.
class ConfigRepository(
    remoteConfig: RemoteConfigAccessor,
    featureFlagStates: FeatureFlagStates,
    buildTypeConfig: BuildTypeConfig,
    commonConfig: CommonConfig,
    countryConfig: CountryConfig,
    featureFlags: FeatureFlags,
)
