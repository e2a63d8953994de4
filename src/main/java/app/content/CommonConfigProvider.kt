package app.content

import kyc.KycDocumentMapper
import app.common.CommonConfig
import app.common.CountryConfig
import kotlinx.coroutines.flow.map
import remoteconfig.RemoteConfigAccessor

/**
 * Maps remote config together with [CommonConfig] and [CountryConfig] for features.
 */
class CommonConfigProvider(
    observeRemoteConfigUseCase: RemoteConfigAccessor,
    private val commonConfig: CommonConfig,
    private val countryConfig: CountryConfig,
) : KycDocumentMapper {

    /**
     * This is a plain map with no sharing, so each collector subscribes to remote config
     * separately. commonConfig and countryConfig stay fixed for this instance.
     */
    val commonConfigCache = observeRemoteConfigUseCase.getConfig()
        .map { configHolder -> CommonConfigHolder(configHolder, commonConfig, countryConfig) }
}
