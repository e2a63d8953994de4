package modules2

import android.content.res.Resources
import android.net.ConnectivityManager
import app.data.database.NorriviaDatabaseHolder
import app.integration.LaunchGameUseCase
import launchapi.KycDocumentValidator
import app.integration.LocaleTagProvider
import app.integration.NetworkClientFactory
import app.integration.NetworkClients
import app.integration.NotificationPushHandler
import app.integration.RegistrationView
import app.integration.UserAgentConfig
import app.integration.UserInboxObservable
import app.integration.VendorInfoHolder
import app.analytics.ScreenVisitAnalyticsLogger
import app.analytics.user.UserEventLogger
import app.di4.KoinDefinition
import app.di5.ModuleDefinition
import app.di5.ModuleDefinitions
import referfriend2.ReferFriendConfigHolder
import app.navigation.BonusNavigator
import app.navigation.CasinoNavigator
import app.navigation.LottoScreenNavigator
import app.navigation.MainScreenNavigator
import app.navigation.MenuNavigatorScreens
import app.navigation.OtherAppNavigator
import app.navigation.ScreenNavigator
import app.navigation.SolraVioNavigator
import app.navigation.UserScreenRouter
import app.navigation.WikiNavigator
import app.network2.ClientSourceInterceptor
import app.snackbar3.SnackbarStateHolder
import app.wiki.ThemedLocalizationProvider
import calendar.CalendarItemStyle
import com.google.gson.Gson
import kotlinx.serialization.json.Json
import app.integration.PromoStateStore
import lifecycle.ManagerLifecycleObserver
import localization3.FeatureFlags
import com.norrivia.core.link.DeepLinkParser
import analytics3.AnalyticsConfigProvider
import app.casino.gamemapper.GameItemMapper
import app.common.BuildTypeConfig
import app.user.session.VendorInfoProvider
import app.di.definitions2.KoinModuleDefinitions
import app.prisatia.ContentMapper
import app.prisatia.ContentRepository
import app.prisatia.ContentSorter
import app.prisatia.ContentStore
import app.prisatia.JackpotGamesPresenter
import app.prisatia.JackpotTitlePresenter
import app.prisatia.PrisatiaMapper
import section.CacheLayer
import app.renterio.RenteRioChecker
import banner.BannerConfigProvider
import betslipconfig.JalvedorConfig
import com.norrivia.games.ui.promo.PromoOverlayPreferenceManager
import featuremapping.RepositoryMapper
import network.metrics.NetworkClientMetricsInterceptor
import network.rest.DateAwareGsonRestClient
import vendorinfo.AppContextHolder
import wiki.IsKmpWikiEnabledUseCase
import app.common.ContentRouteHolder
import app.content.AppModule
import app.featureflags.FeatureFlagManager
import app.featureflags.data.LaunchDarklyFeatureRepository
import config2.ContentRouteConfig
import featureflag.repository.FeatureFlagRepository
import app.common.CountryConfig
import app.config.country.DefaultCountryConfig
import app.di.definitions2.ModuleDefinitionFactory
import app.integration.UserStateProvider
import com.norrivia.link.utm.UtmParamsProvider
import com.norrivia.link.utm.UtmPreferencesManager
import com.norrivia.multiplatform.data.gaming.offer.di.IxvaZoContainer
import com.norrivia.version.navigation.AppVersionNavigator
import com.norrivia.version.navigation.VersionNavigator
import config2.AppConfig
import notificationapi.NotificationApiConfig
import org.koin.dsl.binds
import promo.PromoIdGenerator
import remoteconfig.GetCurrentRemoteConfigUseCase
import org.koin.dsl.bind
import org.koin.dsl.module
import moduleapi.RegistrationService
import providers.UserProvider
import userprofile.ExtremePushController
import useraccount.AccountNavigator
import userprofile.ProfileImporter

/**
 * The Koin module of [ServiceDefinitions]: each index registered once, under the type its case builds
 * (28 builds the same type as 26, so it is not registered again); then the screen providers
 * [ScreenNavigator] takes that no other module registers, from their definitions or constructors.
 */
val serviceModule = module {
    single { ServiceDefinitions(0)(this, it) as ThemedLocalizationProvider }
    single { ServiceDefinitions(1)(this, it) as RegistrationView }
    single { ServiceDefinitions(2)(this, it) as DeepLinkParser }
    single { ServiceDefinitions(3)(this, it) as Resources }
    single { ServiceDefinitions(4)(this, it) as ExtremePushController }
    single { ServiceDefinitions(5)(this, it) as ProfileImporter }
    single { ServiceDefinitions(6)(this, it) as Json }
    single { ServiceDefinitions(7)(this, it) as Gson }
    single { ServiceDefinitions(8)(this, it) as ConnectivityManager }
    single { ServiceDefinitions(9)(this, it) as NetworkClientFactory }
    single { ServiceDefinitions(10)(this, it) as NetworkClients }
    single { ServiceDefinitions(11)(this, it) as ManagerLifecycleObserver }
    single { ServiceDefinitions(12)(this, it) as ClientSourceInterceptor }
    single { ServiceDefinitions(13)(this, it) as SnackbarStateHolder }
    single { ServiceDefinitions(14)(this, it) as NorriviaDatabaseHolder }
    single { ServiceDefinitions(15)(this, it) as LocaleTagProvider }
    single { ServiceDefinitions(16)(this, it) as FeatureFlags }
    single { ServiceDefinitions(17)(this, it) as VendorInfoHolder } bind NotificationApiConfig::class
    single { ServiceDefinitions(18)(this, it) as NotificationPushHandler }
    single { ServiceDefinitions(19)(this, it) as ScreenNavigator }
    single { ServiceDefinitions(20)(this, it) as UserAgentConfig }
    single { ServiceDefinitions(21)(this, it) as UserInboxObservable }
    single { ServiceDefinitions(22)(this, it) as LaunchGameUseCase } bind KycDocumentValidator::class
    single { ServiceDefinitions(23)(this, it) as CasinoNavigator }
    single { ServiceDefinitions(24)(this, it) as CalendarItemStyle }
    single { ServiceDefinitions(25)(this, it) as UserProvider }
    single { ServiceDefinitions(26)(this, it) as PromoStateStore }
    single { ServiceDefinitions(27)(this, it) as RegistrationService }
    single { ServiceDefinitions(29)(this, it) as MenuNavigatorScreens }
    single { ModuleDefinitions(8)(this, it) as MainScreenNavigator }
    single { ModuleDefinitions(1)(this, it) as BonusNavigator }
    single { ReferFriendConfigHolder(get()) }
    single { ModuleDefinition(16)(this, it) as OtherAppNavigator }
    single { ModuleDefinition(21)(this, it) as SolraVioNavigator }
    single { KoinDefinition(2, 24)(this, it) as LottoScreenNavigator }
    single { UserScreenRouter(get<AccountNavigator>(), get<UserEventLogger>(), get<ScreenVisitAnalyticsLogger>()) }
    single { WikiNavigator(get<app.wiki.navigation.WikiNavigator>(), get<ScreenVisitAnalyticsLogger>()) }
    // The app-wide definitions the start asks for and no module declares: each from the dispatcher kind that builds
    // the type, or from its constructor.
    single { ModuleDefinitions(2)(this, it) as UserStateProvider }
    single { ModuleDefinitions(5)(this, it) as AppConfig } binds arrayOf(CountryConfig::class, DefaultCountryConfig::class)
    single { BuildTypeConfig() }
    single { ModuleDefinitions(4)(this, it) as ContentRouteConfig } bind ContentRouteHolder::class
    // The config provider interfaces the app settings module's AppModule implements.
    single<AnalyticsConfigProvider> { get<AppModule>() }
    single<BannerConfigProvider> { get<AppModule>() }
    single { ModuleDefinitionFactory(28)(this, it) as NetworkClientMetricsInterceptor }
    single { ModuleDefinitionFactory(7)(this, it) as AppContextHolder }
    single { RepositoryMapper() }
    single { VendorInfoProvider(get()) }
    single { GetCurrentRemoteConfigUseCase(get()) }
    single { RenteRioChecker(get(), get()) }
    single { IsKmpWikiEnabledUseCase(get()) }
    single { DateAwareGsonRestClient(get(), get()) }
    single { JalvedorConfig() }
    single { KoinModuleDefinitions(2, 4)(this, it) as CacheLayer }
    single { KoinModuleDefinitions(2, 6)(this, it) as GameItemMapper }
    single { KoinModuleDefinitions(2, 8)(this, it) as PrisatiaMapper }
    single { KoinModuleDefinitions(2, 9)(this, it) as ContentRepository }
    single { KoinModuleDefinitions(2, 10)(this, it) as ContentMapper }
    single { KoinModuleDefinitions(2, 11)(this, it) as JackpotTitlePresenter }
    single { KoinModuleDefinitions(2, 12)(this, it) as ContentSorter }
    single { JackpotGamesPresenter(get(), get()) }
    single { ContentStore(get(), 0) }
    single { PromoOverlayPreferenceManager(get(), get()) }
    single { FeatureFlagManager(get(), get(), get(), get(), get(), get(), get()) }
    single<FeatureFlagRepository> { get<LaunchDarklyFeatureRepository>() }
    single { ModuleDefinition(9)(this, it) as PromoIdGenerator }
    single { UtmPreferencesManager(get(), get()) }
    single { UtmParamsProvider(get()) }
    single { ModuleDefinitionFactory(1)(this, it) as IxvaZoContainer }
    single<VersionNavigator> { AppVersionNavigator() }
    // The variant a mapper's constructor carries (BaseUiMapper's mapperKindData) when a definition builds it by
    // constructor reference: the base mapper's default.
    single { 0 }
}
