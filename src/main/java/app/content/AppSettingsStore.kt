/*
 * Supplies the splash screen's session data. The build's country and app type come from the
 * country config. The app config flow is built from the remote config, the app feature flags and a
 * mapper that is handed this store. Creating the store also switches edge-to-edge insets on
 * globally.
 */
package app.content

import app.common.BuildTypeConfig
import app.common.CountryConfig
import app.common.FeatureFlagStates
import app.config.AppConfig
import com.norrivia.core.model.CountryType
import com.bumptech.glide.c_2
import napoleon.licenses.ComposedFlow
import insets.InsetsUtils
import kotlinx.coroutines.flow.Flow
import localization3.FeatureFlags
import app.content.mapping.v0_2
import remoteconfig.RemoteConfigAccessor
import splash.SplashCacheWriter
import provider.SplashSessionStore

internal class AppSettingsStore(
    observeRemoteConfigUseCase: RemoteConfigAccessor,
    featureFlagsProvider: FeatureFlagStates,
    val countryConfig: CountryConfig,
    val buildTypeConfig: BuildTypeConfig,
    val languageManager: FeatureFlags,
) : SplashSessionStore,
    SplashCacheWriter {

    init {
        // This runs on every construction, so any instance sets the shared InsetsUtils flag to
        // true; nothing here sets it back.
        InsetsUtils.edgeToEdgeEnabled = true
    }

    val configStateFlow = c_2.b0(
        v0_2.n(
            ComposedFlow(
                upstream = observeRemoteConfigUseCase.getConfig(),
                secondary = featureFlagsProvider.appFlags,
                mapper = ConfigSuspendLambda(1, this),
                3,
            ),
        ),
        0L,
        3,
    )

    /** The build's country, as the splash logo follows it. */
    override val countryType: CountryType
        get() = countryConfig.countryType

    /** "dice" for the dice app, "games" otherwise, as the feature flag configurator names the app. */
    override val appType: String
        get() = if (countryConfig.countryType === CountryType.NAPOLEON_DICE) "dice" else "games"

    /**
     * The cast is unchecked: items are whatever the mapper emits, so a type mismatch surfaces only
     * when a collector reads an item.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeAppConfig(): Flow<AppConfig> = configStateFlow as Flow<AppConfig>
}
