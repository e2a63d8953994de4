package app.content

import app.common.BuildTypeConfig
import app.migration.MigrationConfig
import app.migration.MigrationConfigType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.common.CommonConfig
import app.common.CountryConfig
import app.common.FeatureFlagStates
import app.config.AppConfig
import app.config.PromoRulesSource
import kotlinx.coroutines.flow.Flow
import provider.SplashSessionStore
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
    // The app settings store (ModuleDefinitions 7 hands in AppSettingsStore), by the interface it gives the app config under.
    private val appSettings: SplashSessionStore,
) : PromoRulesSource {
    /** The app config (napoleon hub URL, ...) as the app settings store maps it from the same remote config. */
    override val configFlow: Flow<AppConfig>
        get() = appSettings.observeAppConfig()

    /**
     * The app-migration config. No source the repository reads carries one, so it stays on the new
     * platform with no URLs.
     */
    val stateFlow: StateFlow<MigrationConfig> =
        MutableStateFlow(MigrationConfig(MigrationConfigType.NEW, null, null))
}
