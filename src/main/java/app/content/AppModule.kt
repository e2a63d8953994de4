package app.content

import referral.ReferralConfigProvider
import payment.PaymentConfigProvider
import localization.LocalizationConfigProvider
import external.ExternalConfigProvider
import routing.ContentRouteInfo
import network.NetworkMonitor
import state.StateHolder
import android.content.Context
import analytics3.AnalyticsConfig2
import analytics3.AnalyticsConfigProvider
import app.dispatch.MappingCollector
import app.appsflyer.AppsFlyerConfigProvider
import app.appsflyer.AppsFlyerShareConfig
import app.common.BuildTypeConfig
import app.common.CountryConfig
import app.common.ContentRouteHolder
import app.common.FeatureFlagStates
import app.featureflags.FeatureFlagManager
import app.remoteconfig.RemoteConfigProvider
import com.bumptech.glide.c_2
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import config2.ContentRouteConfig
import flows.distinctValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import app.metrics.config.MetricsConfig
import localization3.FeatureFlags
import localization3.LocalizationConfig
import kotlinx.coroutines.rx3.asFlow
import remoteconfig.GetCurrentRemoteConfigUseCase
import remoteconfig.RemoteConfigAccessor
import network.metrics.ClientMetricsSender
import banner.BannerConfig
import banner.BannerConfigProvider
import app.featureflags3.UserDataConfigProvider
import ui.QuickLinkConfig
import profile.ProfileConfigProvider
import jalvedor.JalvedorConfigProvider

/**
 * Supplies app-level configuration to feature modules, derived from remote config and feature flags.
 */
class AppModule(
    private val observeRemoteConfigUseCase: RemoteConfigAccessor,
    private val getCurrentRemoteConfigUseCase: GetCurrentRemoteConfigUseCase,
    featureFlagsProvider: FeatureFlagStates,
    private val buildTypeConfig: BuildTypeConfig,
    val context: Context,
    private val environmentConfig: ContentRouteHolder,
    private val countryConfig: CountryConfig,
    private val languageManager: FeatureFlags,
    featureFlagLib: FeatureFlagManager,
    private val userDataConfigProvider: UserDataConfigProvider,
) : NetworkMonitor,
    AnalyticsConfigProvider,
    AppsFlyerConfigProvider,
    ExternalConfigProvider,
    ClientMetricsSender,
    ProfileConfigProvider,
    LocalizationConfigProvider,
    BannerConfigProvider,
    PaymentConfigProvider,
    RemoteConfigProvider,
    JalvedorConfigProvider,
    ReferralConfigProvider {

    /**
     * Each call builds a new holder. The cast throws ClassCastException unless the injected
     * environment config also implements ContentRouteConfig, so that binding must supply both
     * types.
     */
    fun provideDomainCache(): StateHolder<ContentRouteInfo> = StateHolder(
        2,
        ContentRouteInfo(
            route = (environmentConfig as ContentRouteConfig).route,
        ),
    )

    /**
     * This also builds a fresh holder on every call. It is seeded with a default QuickLinkConfig,
     * not with anything from remote config.
     */
    fun provideContentCache(): StateHolder<QuickLinkConfig> = StateHolder(2, QuickLinkConfig())

    /** The quick-links config: the cached content on the remote config's host, the one the next config is asked of. */
    override fun observeConfig(): Flow<QuickLinkConfig> =
        observeRemoteConfigUseCase.getConfig().mapNotNull { it?.baseUrl }.map { QuickLinkConfig(it) }

    /**
     * The banner API's config: the quick links' host, target, platform and version, refer-a-friend as the user-server
     * settings give it, and the app's country.
     */
    override val bannerConfig: Flow<BannerConfig>
        get() = combine(observeConfig(), userDataConfigProvider.configFlow) { links, settings ->
            BannerConfig(links.baseCachedUrl, links.target, links.platform, links.appVersion, settings.isRafEnabled, countryConfig.countryType)
        }

    /**
     * combine emits nothing until remote config and vendor flags have each produced a value. After
     * that, a change in either one rebuilds StackedEdgeConfig from the latest of both.
     */
    private val featureFlagsFlow = c_2.b0(
        combine(
            observeRemoteConfigUseCase.getConfig(),
            featureFlagsProvider.vendorFeatureFlags,
        ) { configHolder, flags ->
            StackedEdgeConfig(configHolder = configHolder, featureFlags = flags)
        }.distinctValues(),
        0L,
        3,
    )

    /**
     * This depends on remote config alone, so changes to feature flags never produce a new Module.
     */
    private val countryFlow = c_2.b0(
        observeRemoteConfigUseCase.getConfig()
            .map { configHolder -> Module(configHolder) }
            .distinctValues(),
        0L,
        3,
    )

    // Remote config combined with the KMP wiki feature flag
    private val wikiEnabledFlow = c_2.b0(
        combine(
            observeRemoteConfigUseCase.getConfig(),
            featureFlagLib.observeBooleanFeatureFlag("core.kmp-wiki-enabled", false, FeatureFlagProductKey.DEFAULT),
        ) { configHolder, isEnabled ->
            NavAction(configHolder, isEnabled)
        }.distinctValues(),
        0L,
        3,
    )

    /**
     * The analytics config: the remote config's content state as MappingCollector kind 6 maps it
     * (the ClickHouse endpoint, empty when missing, and the analytics remote config).
     */
    @Suppress("EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")
    override val configFlow: Flow<AnalyticsConfig2> = flow<Any?> {
        observeRemoteConfigUseCase.getConfig().collect(MappingCollector(this, 6))
    } as Flow<AnalyticsConfig2>

    /** The share config: the remote config's content state as MappingCollector kind 3 maps it. */
    @Suppress("UNCHECKED_CAST")
    override fun observeShareConfig(): Flow<AppsFlyerShareConfig> = flow<Any?> {
        observeRemoteConfigUseCase.getConfig().collect(MappingCollector(this, 3))
    } as Flow<AppsFlyerShareConfig>

    /** The remote config's client-metrics server, each time it gives one. */
    override fun observeMetricsConfig(): Flow<MetricsConfig> = observeRemoteConfigUseCase.getConfig().mapNotNull { it?.clientMetrics }

    /**
     * The app's language as the language manager switches it, served for this app's name from the localization server:
     * the remote config's host, as the quick links' cached content.
     */
    override val data: Flow<LocalizationConfig> =
        combine(languageManager.languageObserver.asFlow(), observeConfig()) { language, links ->
            LocalizationConfig(language, links.baseCachedUrl, countryConfig.appName)
        }
}
