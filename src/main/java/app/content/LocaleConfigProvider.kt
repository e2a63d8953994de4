package app.content

import android.content.Context
import app.common.BuildTypeConfig
import app.common.CountryConfig
import com.bumptech.glide.c_2
import flows.distinctValues
import kotlinx.coroutines.flow.map
import localization3.FeatureFlags
import remoteconfig.RemoteConfigAccessor
import connectivity.ConnectivityChecker

/**
 * Derives locale-related configuration from remote config.
 */
class LocaleConfigProvider(
    observeRemoteConfigUseCase: RemoteConfigAccessor,
    private val countryConfig: CountryConfig,
    private val buildTypeConfig: BuildTypeConfig,
    private val context: Context,
    private val languageManager: FeatureFlags,
) : ConnectivityChecker {

    /**
     * Only remote config emissions produce new values. Country config, build type and context are
     * the references captured at construction, and every mapped value reuses them.
     */
    val localeFlow = c_2.b0(
        observeRemoteConfigUseCase.getConfig()
            .map { configHolder -> BreakRoundPurchaseFlow(configHolder, countryConfig, buildTypeConfig, context) }
            .distinctValues(),
        0L,
        3,
    )
}
