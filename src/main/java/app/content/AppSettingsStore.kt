package app.content

import app.common.BuildTypeConfig
import app.common.CountryConfig
import app.common.FeatureFlagStates
import com.bumptech.glide.c_2
import napoleon.licenses.ComposedFlow
import insets.InsetsUtils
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

    /**
     * Sets a global flag as a construction side effect. It runs before configStateFlow is
     * initialised, because init blocks and property initialisers run in declaration order.
     */
    init {
        InsetsUtils.edgeToEdgeEnabled = true
    }

    /**
     * The mapper receives this store as owner, with case 1.
     */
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
}
