package app.content

import app.common.BuildTypeConfig
import app.migration.MigrationConfig
import app.migration.MigrationConfigType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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
) {
    /**
     * The app-migration config. No source the repository reads carries one, so it stays on the new
     * platform with no URLs.
     */
    val stateFlow: StateFlow<MigrationConfig> =
        MutableStateFlow(MigrationConfig(MigrationConfigType.NEW, null, null))
}
