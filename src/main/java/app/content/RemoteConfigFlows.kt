/*
 * Exposes two flows built from the remote config and the casino flags, each from its own
 * getConfig() call. contentFlow maps them to a casino API config and launchFlow to game details
 * params. Both provider properties return launchFlow.
 */
package app.content

import app.casino.config.CasinoApiConfig
import app.casino.config.ConfigProvider
import casino.GameDetailsParams
import kotlinx.coroutines.flow.Flow
import app.common.CommonConfig
import app.common.ContentRouteHolder
import app.common.CountryConfig
import app.common.FeatureFlagStates
import napoleon.licenses.ComposedFlow
import gamedetailsconfig.GameDetailsConfigProvider
import localization3.FeatureFlags
import remoteconfig.RemoteConfigAccessor

internal class RemoteConfigFlows(
    observeRemoteConfigUseCase: RemoteConfigAccessor,
    featureFlagsProvider: FeatureFlagStates,
    val commonConfig: CommonConfig,
    val environmentConfig: ContentRouteHolder,
    val countryConfig: CountryConfig,
    val languageManager: FeatureFlags,
) : ConfigProvider,
    GameDetailsConfigProvider {

    /**
     * This must stay above the flows because property initializers run top to bottom; placed below
     * them, the flows would receive null.
     */
    private val casinoFlags = featureFlagsProvider.casinoFlags

    /**
     * The cast is unchecked. The item type depends on the case index given to ConfigMappingLambda,
     * so index 0 must stay paired with CasinoApiConfig and index 1 with GameDetailsParams.
     */
    @Suppress("UNCHECKED_CAST")
    val contentFlow = ComposedFlow(
        observeRemoteConfigUseCase.getConfig(),
        casinoFlags,
        ConfigMappingLambda(0, this),
        3,
    ) as Flow<CasinoApiConfig>

    @Suppress("UNCHECKED_CAST")
    override val launchFlow = ComposedFlow(
        observeRemoteConfigUseCase.getConfig(),
        casinoFlags,
        ConfigMappingLambda(1, this),
        3,
    ) as Flow<GameDetailsParams>

    /** The brand config screens map their texts from: the game details params launchFlow yields. */
    val configFlow: Flow<GameDetailsParams>
        get() = launchFlow

    /** The casino screens' config: the game details params launchFlow yields. */
    override val config: Flow<GameDetailsParams>
        get() = launchFlow
}
