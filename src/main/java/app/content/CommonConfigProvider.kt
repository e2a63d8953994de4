package app.content

import kyc.KycDocumentMapper
import app.common.CommonConfig
import app.common.CountryConfig
import app.geolocation.GeolocationConfig
import app.network.ApiConfigProvider
import app.wiki.WikiConfig
import config.ConfigProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import remoteconfig.RemoteConfigAccessor

/**
 * Maps remote config together with [CommonConfig] and [CountryConfig] for features.
 */
class CommonConfigProvider(
    private val observeRemoteConfigUseCase: RemoteConfigAccessor,
    private val commonConfig: CommonConfig,
    private val countryConfig: CountryConfig,
) : KycDocumentMapper, ConfigProvider, ApiConfigProvider {

    /**
     * This is a plain map with no sharing, so each collector subscribes to remote config
     * separately. commonConfig and countryConfig stay fixed for this instance.
     */
    val commonConfigCache = observeRemoteConfigUseCase.getConfig()
        .map { configHolder -> CommonConfigHolder(configHolder, commonConfig, countryConfig) }

    /** The remote config's geolocation settings, each time it gives them. */
    override fun observeDynamicConfig(): Flow<GeolocationConfig> =
        observeRemoteConfigUseCase.getConfig().mapNotNull { it?.geolocation }

    /** The remote config's wiki hosts, each time it gives them. */
    override fun observeConfig(): Flow<WikiConfig> = observeRemoteConfigUseCase.getConfig().mapNotNull { it?.wiki }
}
