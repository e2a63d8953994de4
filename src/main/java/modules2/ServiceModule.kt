/*
 * Declares one Koin module that registers the app's shared services, view models and screen
 * scopes. Most entries delegate to a numbered dispatcher object: it is invoked with the resolving
 * scope and the lookup's parameters, and its result is cast to the type the entry registers. The
 * remaining entries call constructors directly, with get() resolving each argument by its
 * parameter type. single entries build one instance on first lookup and then reuse it, factory
 * entries build a new one on every lookup, and scope blocks hold instances that live as long as a
 * scope of their screen type. Many interface types are served by one existing singleton, either
 * through bind or binds or through a typed single that returns get() of the concrete class.
 */
package modules2

import useraccount.AccountStorage
import app.casino.config.ConfigProvider as CasinoConfigProvider
import gamedetailsconfig.GameDetailsConfigProvider
import connectivity.ConnectivityChecker
import app.local.LocalSource
import app.local.LocalPreferences
import share.ShareUrlProvider
import registration.text.ErrorMessageFormatter
import limitshistory.LimitsHistoryViewModel
import app.content.LaunchConfigProvider
import app.featureflags3.ConfigProvider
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
import app.bonus.mapping.BonusMapper
import app.bonus4.BonusRepositoryImpl
import app.bonus5.ICoreBonusRepositoryMapper
import bonusdata.BonusRepository
import bonuses.BonusRefresher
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
import app.network3.CookieInterceptor
import raf.api.RafApiService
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
import analyticsmodel.AnalyticsUserProvider
import app.appsflyer.AppsFlyerConfigProvider
import app.promo.analytics.PromoHubAnalytics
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
import app.di.definitions3.DefinitionFactory
import app.di.ModuleFactory
import app.screen.FiltersPickerMapper
import app.screen.PageScreen
import filters.picker.FiltersPickerViewModel
import app.di3.KoinDefinitionLambda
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
import Xj.ClaimReferFriendCodeUseCase
import Xj.GetReferFriendStatusUseCase
import Xj.RedeemReferFriendCodeUseCase
import accountunlock.AccountUnlockViewModel
import analytics.AnalyticsEventsDao
import analytics.session.SessionTracker2
import analytics4.SessionScreenVisitTracker
import app.account.presentation.BalanceTextMapper
import app.activation.UserActivationPresenter
import app.analytics.user.UserFeatureSubscriber
import app.analytics2.RegistrationKycScanPresenter
import app.appsflyer2.AppsFlyerHeaderInterceptor
import app.appsflyer2.AppsFlyerLinkService
import app.bingo.BingoListAdapter
import app.bingo.format.BingoGameListMapper
import app.bingo.pager.BingoGameTypeMapper
import app.bingo2.BingoRepositoryHolder
import app.casino.history.CouponMapper
import app.casino.history.CouponRepository
import app.casino.history.EventRepository
import app.casino.history.JalveDorRepository
import app.casino.history.MarketMapper
import app.casino.history.OddsRepository
import app.casino.history.OutcomeMapper
import app.casino.history.QuaveRaHistoryMapper
import app.casino.history.SelectionMapper
import app.casino.history.StakeRepository
import app.casino.mapper2.QuaveRaAppBarMapper
import app.casino.mapper2.QuaveRaSectionsMapper
import app.changepassword.ChangePasswordViewModel
import app.checkout.CheckoutRepository
import app.checkout.CheckoutService
import app.checkout.CheckoutTracker
import app.common.CommonConfig
import app.compose.ProfileViewModel
import app.consent.WafTokenManager
import app.content.CommonConfigProvider
import app.content.LocaleConfigProvider
import app.content.RemoteConfigFlows
import app.content.UserSessionSource
import app.dalvanix.DalvaNixPresenter
import app.deeplink.DeepLinkHandler
import app.di6.DefinitionDispatcher2
import app.di6.DefinitionFactory2
import app.di6.DefinitionFactory3
import app.di6.DefinitionFactory4
import app.di8.ServiceFactory
import app.dispatch7.IdentityVerificationPresenter
import app.dorlatec.DorlaTecViewModel
import app.emptystate.MultiplexedHandler
import app.errormapping.PasswordStrengthDependencies
import app.exclusion.ExclusionPresenter
import app.exclusion.helper.ExclusionHelper
import app.featureflags3.FeatureFlagHolder
import app.flow2.FenreNiaCancelUseCase
import app.flow2.FenreNiaPollingUseCase
import app.flow2.FenreNiaStatusUseCase
import app.flow4.EventChannel
import app.gamedetails.GameDetailsLocalizer
import app.gamedetails.GameDetailsMapper
import app.gamedetails.GameVolatilityMapper
import app.gamedetails.ReceiptMapper
import app.gamedetails.TicketMapper
import app.identity.IdentityProviderPresenter
import app.integration.ClickhouseEventTracker
import app.integration.InAppReviewTrigger
import app.jaltetia.LicenseAgreementViewModel
import app.launchgame2.GsonProvider
import app.launchgame.domain.LaunchGameSource
import app.launchgame3.LaunchGameRepository
import app.bingo.BingoRepository
import app.bingo.state.BingoRepositoryImpl
import mapping.BingoRepositoryMapper
import remote.EventBusManager
import app.casino.rest.GamesWebRestManager
import casino.interceptor.CasinoLanguageInterceptor
import casino.interceptor.CasinoUserInterceptor
import okhttp3.OkHttpClient
import app.license.CheckLicenseAcceptedUseCase
import app.limitlist.mapper.LimitListMapper
import app.limits.LimitListViewHolderFactory
import app.list2.ListSectionItemB
import app.list2.ListSectionItemD
import app.list2.ListSectionItemE
import app.list2.LocalizedResourceProvider
import app.local.LocalSourceRepository
import app.localization2.LocalizedResourcesProvider
import app.main.navigation.MainScreenPresenter
import app.mibetra.StorePresenter
import app.migration.MigrationConfigObserver
import app.money.transfer.MoneyTransferHeaderMapper
import app.moneytransfer.eligibility.MoneyTransferEligibilityPresenter
import app.navigation.MainNavigatorDelegate
import app.odds.OddsFormatter
import app.payments.ConfigFetchingApiClient
import app.payments.InterceptingApiClient
import app.payments.TokenFetchingApiClient
import app.peltetro.LocalizationContext
import app.peltetro.limits.DalvaNixStore
import app.phone.CountryPickerSource
import app.poland.kyc.TelvaRoFormPresenter
import app.progress.AssetListRepository
import app.promo.social.SolraVioViewModel
import app.registration.adapter.RegistrationGsonAdapter
import app.remotemessage.BonusExpiredUiMapper
import app.transactions.TransactionsListPresenter
import app.transactions2.TransactionsListMapper
import app.ui.peltetro.PelteTroPresenter
import app.ui2.BingoLegendViewModel
import app.ui2.BingoPagerAdapter
import app.user.dialogs.UserDialogDependencies
import app.zalrezo.LocalizationAwareRepository
import app.zalrezo.MessageFormatterFactory
import app.zalrezo.ResourceFormatterFactory
import app.zalrezo.StringFormatterFactory
import app.zalrezo.UserErrorHandler
import appconfig.ConfigLoader
import balance.BalanceUiStateMapper
import calendar.LastLocationClient
import casino.analytics.tracking.GamingClickTracker
import casino.mapping.CasinoConfigViewModel
import casino.games.list.GameSectionLoader
import casino.games.list.GamesRepositoryHolder
import casino.games.list.LoadMoreGamesUseCase
import com.norrivia.link.DynamicLinkManager
import com.norrivia.link.appsflyer.AppsFlyerLinkMapper
import com.norrivia.link.appsflyer.AppsFlyerShareViewModel
import com.norrivia.multiplatform.data.core.wiki.di.WikiContainer
import com.norrivia.user.pref.IncomeAccessPreferencesManager
import com.norrivia.user.pref.RegistrationKycPreferencesManager
import com.norrivia.user.pref.UserPreferencesManager
import com.norrivia.vendor.review.InAppReviewManager
import dalvanix.DalvaNixDialogPresenter
import deposit.DepositPresenter
import deposit.DepositTypeObserver
import deposit.eligibility.DepositEligibilityViewModel
import exclusiondialog.ExclusionDialogHost
import fenretia.view.FenretiaWithdrawPresenter
import gamblingmenu.ExclusionStatusRepository
import gamedetails.viewmodel.GameDetailsViewModel
import gamedetails.showall.ShowAllMapper
import showall.ShowAllViewModel
import identityphoto.IdentityPhotoProcessor
import itempicker.ItemPickerAdapter
import itempicker.mapper.ItemPickerStateMapper
import ixleto.IxleToDialogPresenter
import ixleto.mapper.IxleToMapper
import kyc.CroatiaKycStrings
import kycform.KycFormErrorMessages
import kycform.KycFormStrings
import kycscan.RegistrationKycScanRepository
import limitshistory.LimitsHistoryRepository
import localization.holder.LocalizationManagerOwner
import localization.holder.PasswordStrengthManager
import localization4.LocalizationManagerHolder
import money.transfer2.DepositEligibilityArgsMapper
import money.transfer2.MoneyTransferDepositMapper
import money.transfer3.CannotTransferDialogMapper
import napoleon.licenses.JalteTiaChecker
import network.metrics.NetworkClientMetricsViewModel
import peltetro.PelteTroMenuPresenter
import peltetro.PelteTroStrings
import phoneverification.PhoneVerificationViewModel
import preferences.AppPreferences
import prisatia.PrisatiaConfigProvider
import prisatia.PrisatiaRepository
import app.beltaria.PrisatiaRepositoryImpl
import app.dramero.JackpotItemMapper
import app.jackpot.JackpotFeedsDataSource
import app.di.definitions2.ServiceDefinitionDispatcher
import profile.ui.ProfileUiStateMapper
import profiletext.LocalizedTextProvider
import promodata.PromoRepository
import promostate.PromoStateViewModelFactory
import quavera.QuaveRaViewModel
import ralteto.RalteToViewModel
import syvodor.SyvoDorViewModel
import app.di6.DefinitionDispatcher
import recentwinners.LocalizedFormatter
import referafriend2.ReferAFriendTypeResolver
import referral.ReferAFriendDependencies
import registration.text.CountedTitleFormatter
import responsiblegamblingmapper.WalletResponsibleGamingStrings
import section.CacheEvictionPolicy
import settings.SettingsViewModel
import share.ShareChannelProvider
import share.ShareIntentFactory
import share.ShareLinkBuilder
import share.ShareLinkProvider
import share.ShareMessageFactory
import share.ShareMessageProvider
import share.ShareTitleProvider
import socialargs.SolraVioArgsMapper
import solravio.SolraVioRepository
import survey.SurveyFlowProcessor
import surveystate.SurveyStatusHolder
import tax.TaxCalculator
import transactioncancel.TransactionCancelDialogPresenter
import user.limits.LimitListViewModel

/**
 * The Koin module of [ServiceDefinitions]: each index registered once, under the type its case builds
 * (28 builds the same type as 26, so it is not registered again); then the screen providers
 * [ScreenNavigator] takes that no other module registers, from their definitions or constructors.
 */
val serviceModule = module {
    // The pattern every dispatcher entry follows: a new ServiceDefinitions object is made with the
    // index and invoked with this scope and the lookup's parameters. The `as` cast sets the type
    // Koin registers the result under and also checks it. An index that builds another type
    // therefore fails with ClassCastException on the first lookup, not when the module loads, and
    // single keeps that first result for every later lookup.
    single { ServiceDefinitions(0)(this, it) as ThemedLocalizationProvider }
    single { ServiceDefinitions(1)(this, it) as RegistrationView }
    // Being a factory, every lookup of BaseRegistrationPresenter calls the dispatcher again and
    // gets a new presenter. app.di6.DefinitionFactory is written out in full because the
    // unqualified DefinitionFactory in this file is the one imported from app.di.definitions3.
    factory { app.di6.DefinitionFactory(25)(this, it) as registration3.BaseRegistrationPresenter }
    factory { app.di6.DefinitionFactory(23)(this, it) as app.kyc.UserErrorMapper }
    // Registered only under UserSocialProvider, because the typed single fixes the key type; the
    // implementation class itself cannot be looked up.
    single<social.UserSocialProvider> { app.sociallogin.SocialProviderImpl() }
    // Resolves to the same SocialProviderImpl instance rather than building a second one. The cast
    // throws ClassCastException on the first StatsProvider lookup if that instance does not also
    // implement StatsProvider.
    single<social.StatsProvider> { get<social.UserSocialProvider>() as social.StatsProvider }
    single { ServiceDefinitions(2)(this, it) as DeepLinkParser }
    single { ServiceDefinitions(3)(this, it) as Resources }
    single { ServiceDefinitions(4)(this, it) as ExtremePushController }
    single { ServiceDefinitions(5)(this, it) as ProfileImporter }
    // The one kotlinx.serialization Json and the one Gson instance; every definition that takes a
    // parameter of either type gets these shared objects.
    single { ServiceDefinitions(6)(this, it) as Json }
    single { ServiceDefinitions(7)(this, it) as Gson }
    single { ServiceDefinitions(8)(this, it) as ConnectivityManager }
    single { ServiceDefinitions(9)(this, it) as NetworkClientFactory }
    single { ServiceDefinitions(10)(this, it) as NetworkClients }
    single { ServiceDefinitions(11)(this, it) as ManagerLifecycleObserver }
    // The managers that list holds and that no other definition builds.
    single {
        // Every entry of the FeatureFlagProductKey enum contributes its value as a key mapped to
        // the empty string. If two entries share a value, associate keeps the later one, so the
        // map has one key per distinct value. The second argument is resolved by the constructor's
        // parameter type.
        app.featureflags2.FeatureFlagDataConfigurator(
            com.norrivia.feature.domain.model.FeatureFlagProductKey.entries.associate { it.value to "" }, get(),
        )
    }
    single { fraud.SeonManager() }
    single { kyc.KycDependencies(get(), get()) }
    single { app.snackbar2.ConfigSnackbarPresenter(get(), get(), get()) }
    single {
        // All 24 constructor arguments are resolved by parameter type, in declaration order.
        // Reordering parameters needs no change here as long as every parameter type stays
        // registered; a missing type fails with a Koin resolution error when the manager is first
        // looked up.
        app.consent.UserSessionManager(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
    single { ServiceDefinitions(12)(this, it) as ClientSourceInterceptor }
    single { CookieInterceptor() }
    single { ServiceDefinitions(13)(this, it) as SnackbarStateHolder }
    single { ServiceDefinitions(14)(this, it) as NorriviaDatabaseHolder }
    single { ServiceDefinitions(15)(this, it) as LocaleTagProvider }
    // The LocalizationConfig factory reads languageType from this single instance on every lookup,
    // so it sees whatever language the instance holds at that moment.
    single { ServiceDefinitions(16)(this, it) as FeatureFlags }
    // The activities' locale: the language the language manager holds now, for this app on the localization server of the
    // remote config loaded last (as AppModule maps it).
    factory {
        // Being a factory, each lookup reads the current language, the currently loaded config and
        // the app name anew. When getConfig() returns null, or the config's baseUrl is null,
        // orEmpty() passes an empty string instead of throwing.
        localization3.LocalizationConfig(
            get<FeatureFlags>().languageType, get<configapi.RemoteConfigRepositoryApi>().getConfig()?.baseUrl.orEmpty(), get<CountryConfig>().appName,
        )
    }
    // bind adds NotificationApiConfig as a second key for this definition, so lookups of either
    // type return the one VendorInfoHolder instance.
    single { ServiceDefinitions(17)(this, it) as VendorInfoHolder } bind NotificationApiConfig::class
    single { ServiceDefinitions(18)(this, it) as NotificationPushHandler }
    single { app.network2.NotificationApiClient(get()) }
    single { notifications4.PushNotificationBuilder(get(), get(), get()) }
    single { ServiceDefinitions(19)(this, it) as ScreenNavigator }
    single { ServiceDefinitions(20)(this, it) as UserAgentConfig }
    // This single instance also answers the ApiHeaderProvider and CurrencyFormatter lookups that
    // follow.
    single { ServiceDefinitions(21)(this, it) as UserInboxObservable }
    // Compiles only because UserInboxObservable is a subtype of ApiHeaderProvider. The definition
    // holds no object of its own and returns the inbox singleton.
    single<shellapi.ApiHeaderProvider> { get<UserInboxObservable>() }
    // Same as above for CurrencyFormatter, so one object serves three registered types and shares
    // its state among them.
    single<hostapi.CurrencyFormatter> { get<UserInboxObservable>() }
    // The notification and favorites pager mappers are factories, so each screen that looks one up
    // gets a new mapper.
    factory { mappers.NotificationsAppBarMapper(get()) }
    factory { mappers.NotificationsPagesMapper(get()) }
    factory { favoritesmapper.FavoritesPagerMapper(get()) }
    single { app.remotemessages.UserInboxPresenter(get()) }
    // Each scope block lists the definitions a Koin scope of that screen type can resolve.
    // KoinModuleDispatcher(n) fills the block's ScopeDSL with whatever its index declares, and
    // those instances are dropped when that screen's scope closes.
    scope<app.userinbox.UserInboxFragment> { app.di6.KoinModuleDispatcher(17).invoke(this) }
    scope<app.welmerix.WelmeRixFragment> { app.di6.KoinModuleDispatcher(15).invoke(this) }
    scope<app.ixrotra.WelmeRixDialogFragment> { app.di6.KoinModuleDispatcher(14).invoke(this) }
    scope<app.notifications.NotificationsScreen> { app.di6.KoinModuleDispatcher(6).invoke(this) }
    single { app.analytics.user.WelmeRixEventLogger(get(), get()) }
    factory { app.privacysettings.PrivacySettingsPresenter(get(), get(), get(), get(), get()) }
    single { contactpreference.ContactPreferenceResolver(get(), get()) }
    factory { analytics.AnalyticsEventLogger(get(), get()) }
    // The explicit type argument fixes which definition supplies the second argument, regardless
    // of the declared parameter type; the first argument is inferred from the constructor.
    single { app.integration.StateHolder(get(), get<app.notifications2.NotificationSettingsStore>()) }
    // Lookups of KycDocumentValidator return this same LaunchGameUseCase instance.
    single { ServiceDefinitions(22)(this, it) as LaunchGameUseCase } bind KycDocumentValidator::class
    // The casino REST calls carry the casino user's token and language, which the casino sync keeps current.
    single { CasinoUserInterceptor() }
    // Single, so the casino REST client below and any other consumer share one language
    // interceptor and whatever language it currently holds.
    single { ServiceDefinitionDispatcher(6)(this, it) as CasinoLanguageInterceptor }
    // A dedicated OkHttp client is built once, when the manager is first looked up. Application
    // interceptors run in the order they are added, so each request passes the user interceptor
    // before the language interceptor. The client itself is not registered, so no other definition
    // can obtain it.
    single { GamesWebRestManager(OkHttpClient.Builder().addInterceptor(get<CasinoUserInterceptor>()).addInterceptor(get<CasinoLanguageInterceptor>()).build(), get()) }
    // Registered under both LaunchGameRepository and LaunchGameSource, and both keys return the
    // same instance.
    single { LaunchGameRepository(get(), get()) } bind LaunchGameSource::class
    // The event bus gets its own OkHttpClient with library defaults, separate from the casino
    // client above and not registered. The bingo repository mapper is also built inline, and bind
    // makes BingoRepository lookups return this instance.
    single { BingoRepositoryImpl(EventBusManager(OkHttpClient(), get()), get(), BingoRepositoryMapper(get()), get()) } bind BingoRepository::class
    single { ServiceDefinitions(23)(this, it) as CasinoNavigator }
    single { app.casino.navigation.CasinoFeatureNavigator() }
    single { ServiceDefinitions(24)(this, it) as CalendarItemStyle }
    single { ServiceDefinitions(25)(this, it) as UserProvider }
    single { ServiceDefinitions(26)(this, it) as PromoStateStore }
    single { ServiceDefinitions(27)(this, it) as RegistrationService }
    single { ServiceDefinitions(29)(this, it) as MenuNavigatorScreens }
    single { menuinteractors.MenuSettingsInteractor() }
    single { menuinteractors.MenuScreenInteractor() }
    single { menuinteractors.JalvedorSettingsInteractor(get()) }
    single { menucommon.PrefsStore() }
    single { favorites.FavoritesNotificationsRepository() }
    // The one-argument ModuleDefinitions calls here and the two-argument (2, n) calls further down
    // each pick their definition from the arguments given.
    single { ModuleDefinitions(8)(this, it) as MainScreenNavigator }
    single { ModuleDefinitions(1)(this, it) as BonusNavigator }
    // The repository gets one BonusMapper directly and a second one inside
    // ICoreBonusRepositoryMapper. Neither is registered, so both are private to this repository.
    // BonusRepository lookups return this instance.
    single { BonusRepositoryImpl(get(), BonusMapper(), ICoreBonusRepositoryMapper(BonusMapper()), get()) } bind BonusRepository::class
    // A factory, so each lookup builds a new refresher over the shared dependencies.
    factory { BonusRefresher(get(), get()) }
    factory { app.offer.transform.SyncPromotionsUseCase(get(), get()) }
    single {
        // The PromotionsState built here is owned by this repository, and because the definition
        // is single there is one such state for the whole app. It is also registered under
        // promotions.PromotionsRepository, a different type with the same simple name.
        app.promotions.PromotionsRepository(
            get(), app.promotions.mapper.ICorePromotionsMapperImpl(), app.promotion.mapper.BonusPromotionMapper(BonusMapper()),
            get(), app.promotions.state.PromotionsState(), get(),
        )
    } bind promotions.PromotionsRepository::class
    // The api package's PromotionsRepository is a third, separate class with this simple name, and
    // gets its own singleton, unrelated to the one above.
    single { app.promotions.api.PromotionsRepository(get(), get()) }
    single { app.filters2.SseStreamClient(get(), get(), get(), get(), get()) }
    single { app.consent.UserDataRefresher(get(), get(), get(), get(), get(), get()) }
    single { app.realtime.RemoteMessagesSseManager(get()) }
    single { app.realtime.RemoteMessagesSocket(get()) }
    single { app.remotemessages.mapping.RemoteMessageMapper }
    single { app.promorewards.RefreshPromoRewardsUseCase() }
    // The remote messages manager takes seven dependencies by type, including the socket, the SSE
    // manager and the mapper registered just above.
    single { app.remotemessages.RemoteMessagesManager(get(), get(), get(), get(), get(), get(), get()) }
    single { ReferFriendConfigHolder(get()) }
    single { RafApiService(get(), get(), get(), get()) }
    // The repository's mapper is built inline and not registered; the other two arguments come
    // from Koin.
    single { referfriend.ReferFriendRepository(mapper.ReferFriendRepositoryMapper(), get(), get()) }
    single { ModuleDefinition(16)(this, it) as OtherAppNavigator }
    single { ModuleDefinition(21)(this, it) as SolraVioNavigator }
    single { KoinDefinition(2, 24)(this, it) as LottoScreenNavigator }
    // Both toolbar mappers are built inline for each view model, so none of the view models share
    // them. The theme mapper's first argument is pinned to DarkThemeChecker by an explicit type
    // argument.
    factory { browser.LottoBrowserViewModel(get(), app.appbar.JalvedorToolbarMapper(get(), get(), get()), app.appbar.ThemeToolbarMapper(get<app.integration.DarkThemeChecker>(), get()), get(), get(), get(), get(), get()) }
    // The explicit type arguments keep each argument tied to its definition even if the
    // constructor's parameter types are widened.
    single { UserScreenRouter(get<AccountNavigator>(), get<UserEventLogger>(), get<ScreenVisitAnalyticsLogger>()) }
    // The inner navigator is app.wiki.navigation.WikiNavigator, a different class with the same
    // simple name. The explicit type argument looks up that class rather than this definition's
    // own type.
    single { WikiNavigator(get<app.wiki.navigation.WikiNavigator>(), get<ScreenVisitAnalyticsLogger>()) }
    // The app-wide definitions the start asks for and no module declares: each from the dispatcher kind that builds
    // the type, or from its constructor.
    single { ModuleDefinitions(2)(this, it) as UserStateProvider }
    // AnalyticsUserProvider lookups return the UserStateProvider singleton, so analytics reads the
    // same user state object.
    single<AnalyticsUserProvider> { get<UserStateProvider>() }
    // analytics.AnalyticsProvider resolves to whichever definition registers AppInfoProvider, and
    // no new instance is made here.
    single<analytics.AnalyticsProvider> { get<app.integration.AppInfoProvider>() }
    // One AppConfig instance also answers CountryConfig and DefaultCountryConfig; the
    // LocalizationConfig factory reads appName through the CountryConfig key.
    single { ModuleDefinitions(5)(this, it) as AppConfig } binds arrayOf(CountryConfig::class, DefaultCountryConfig::class)
    single { BuildTypeConfig() }
    single { ModuleDefinitions(4)(this, it) as ContentRouteConfig } bind ContentRouteHolder::class
    single<app.featureflags3.UserDataConfigProvider> { app.featureflags3.UserDataConfigProviderImpl(get(), get(), get()) }
    // The config provider interfaces the app settings module's AppModule implements.
    single<AnalyticsConfigProvider> { get<AppModule>() }
    single<AppsFlyerConfigProvider> { get<AppModule>() }
    single<BannerConfigProvider> { get<AppModule>() }
    single { ModuleDefinitionFactory(28)(this, it) as NetworkClientMetricsInterceptor }
    single { ModuleDefinitionFactory(7)(this, it) as AppContextHolder }
    single { RepositoryMapper() }
    single { VendorInfoProvider(get()) } bind Wp.PushGate::class
    single { GetCurrentRemoteConfigUseCase(get()) }
    single { RenteRioChecker(get(), get()) }
    single { IsKmpWikiEnabledUseCase(get()) }
    single { DateAwareGsonRestClient(get(), get()) }
    single { app.sync.RestHandlerV3() }
    // Every KoinModuleDefinitions call in this module uses group 2; only the second argument
    // varies.
    single { KoinModuleDefinitions(2, 4)(this, it) as CacheLayer }
    single { KoinModuleDefinitions(2, 6)(this, it) as GameItemMapper }
    single { populartrending.ObservePopularTrendingDataSourceUseCase() }
    single { KoinModuleDefinitions(2, 8)(this, it) as PrisatiaMapper }
    single { KoinModuleDefinitions(2, 9)(this, it) as ContentRepository }
    single { KoinModuleDefinitions(2, 10)(this, it) as ContentMapper }
    single { KoinModuleDefinitions(2, 11)(this, it) as JackpotTitlePresenter }
    single { KoinModuleDefinitions(2, 12)(this, it) as ContentSorter }
    single { JackpotGamesPresenter(get(), get()) }
    single { ContentStore(get(), 0) }
    single { PromoOverlayPreferenceManager(get(), get()) }
    // KoinDefinitionLambda is likewise always called with group 2 here and follows the same
    // cast-and-register pattern as the other dispatchers.
    single { KoinDefinitionLambda(2, 0)(this, it) as FeatureFlagManager }
    single { KoinDefinitionLambda(2, 2)(this, it) as app.network.ApiClientFactory }
    single { KoinDefinitionLambda(2, 12)(this, it) as app.banner.model.GuestBannerMapper }
    single { KoinDefinitionLambda(2, 13)(this, it) as app.banner.model.MaintenanceBannerMapper }
    single { KoinDefinitionLambda(2, 14)(this, it) as app.banner.model.PromoBannersMapper }
    single { KoinDefinitionLambda(2, 15)(this, it) as app.banner.model.BannerAdapter }
    single { KoinDefinitionLambda(2, 17)(this, it) as app.banner.model.QuickLinksSectionMapper }
    single { KoinDefinitionLambda(2, 18)(this, it) as app.banner.model.PelteTroMapper }
    single { KoinDefinitionLambda(2, 28)(this, it) as app.payments2.PaymentSeonRepository } bind payment.AppVersionProvider::class
    // Resolves to the concrete feature repository singleton registered under its own class, so
    // both keys share one instance.
    single<FeatureFlagRepository> { get<LaunchDarklyFeatureRepository>() }
    single { ModuleDefinition(9)(this, it) as PromoIdGenerator }
    // DefinitionFactory here is app.di.definitions3.DefinitionFactory from the imports. It is
    // neither app.di6's class, which is always written out in full, nor the group/index class in
    // package modules.
    single { DefinitionFactory(25)(this, it) as UtmPreferencesManager }
    single { DefinitionFactory(26)(this, it) as UtmParamsProvider }
    single { ModuleDefinitionFactory(1)(this, it) as IxvaZoContainer }
    // Built directly once; VersionNavigator is the only key it is registered under.
    single<VersionNavigator> { AppVersionNavigator() }
    // The definitions the dispatchers build and no other module declares.
    single { DefinitionFactory(2)(this, it) as SessionTracker2 }
    single { analytics.SplashBootstrapper(get(), get(), get()) }
    single { DefinitionFactory(4)(this, it) as AnalyticsEventsDao }
    // The analytics SDK's event DAO, from the database of its holder (as DefinitionFactory 0 reads it for the storage).
    single { get<app.analytics.storage.AnalyticsDatabaseHolder>().database.analyticsEventDao() }
    single { DefinitionFactory(8)(this, it) as SessionScreenVisitTracker }
    // A factory, so each screen that looks one up gets a fresh ShowAllViewModel, while its mapper
    // just below is shared.
    factory { DefinitionFactory(9)(this, it) as ShowAllViewModel }
    single { DefinitionFactory(10)(this, it) as ShowAllMapper }
    single { DefinitionFactory(11)(this, it) as GameSectionLoader }
    single { DefinitionFactory(12)(this, it) as LoadMoreGamesUseCase }
    single { DefinitionFactory(13)(this, it) as GamesRepositoryHolder }
    single { DefinitionFactory(15)(this, it) as OddsFormatter }
    // Each lookup gives a new game details view model; its localizer below is a single shared
    // instance.
    factory { DefinitionFactory(16)(this, it) as GameDetailsViewModel }
    single { DefinitionFactory(17)(this, it) as GameDetailsLocalizer }
    factory { ModuleFactory(11)(this, it) as FiltersPickerViewModel }
    // The jackpot details view model (its screen as parameter, as ModuleFactory 6 reads it) and its content use cases.
    factory { ModuleFactory(6)(this, it) as app.dispatch.JackpotDetailsViewModel }
    // A factory built by beans.FactoryLambda with group 2 and index 26, so each jackpot details
    // view model can get its own dependencies object.
    factory { beans.FactoryLambda(2, 26)(this, it) as flow.state.JackpotDetailsDependencies }
    single { ModuleFactory(12)(this, it) as PageScreen }
    single { ModuleFactory(13)(this, it) as FiltersPickerMapper }
    single { DefinitionFactory(19)(this, it) as DynamicLinkManager }
    single { DefinitionFactory(20)(this, it) as AppsFlyerHeaderInterceptor }
    single { DefinitionFactory(21)(this, it) as AppsFlyerLinkService }
    single { DefinitionFactory(22)(this, it) as DeepLinkHandler }
    // Single, so the share view model is one app-wide instance rather than one per screen.
    single { DefinitionFactory(23)(this, it) as AppsFlyerShareViewModel }
    // Although declared as a factory, it returns the singleton above, so every ReferralRepository
    // lookup yields that same object; the factory only repeats the lookup.
    factory<referral.ReferralRepository> { get<AppsFlyerShareViewModel>() }
    // The explicit Context type argument selects the Android Context definition for the provider's
    // one argument.
    single { app.network.NetworkStateProvider(get<android.content.Context>()) }
    single { app.navigation.queue.NavigationStateHolder() }
    // The Lazy defers looking up UserDialogDependencies until the queue first reads its value, not
    // when the queue is built. The lambda keeps this definition's scope for that later lookup.
    // ActivityDialogUiHandler lookups return the same queue.
    single { app.navigation.queue.NavigationQueue(lazy { get<UserDialogDependencies>() }) } bind activitydialog.ActivityDialogUiHandler::class
    single { app.status.ServicesStatusRepository(get()) }
    // The main screen navigator's app config, the navigators' store lookup (AppNavigator's in-app update) on the store pages of the maker's apps, and the bonus navigator's config.
    single<app.config.PromoRulesSource> { get<app.content.ConfigRepository>() }
    // Four classes in this module share the simple name ConfigRepository: app.config's, served
    // here as appstore.ConfigRepository; app.content's, which PromoRulesSource resolves to;
    // appconfig's; and appstore's interface. The package must be checked when editing any of them.
    single<appstore.ConfigRepository> { get<app.config.ConfigRepository>() }
    // VersionAnalytics lookups return this same availability object.
    single { app.integration.GamesAppAvailability(get()) } bind versionapi.VersionAnalytics::class
    // The app-version dialog's update routes (VersionScreenViewModel, in the VersionFragment scope).
    single { versionupdate.VersionUpdateUseCase() }
    single { app.user.navigation.UserBonusNavigator(get()) }
    // A factory from app.di6's dispatcher, so each refer-a-friend dialog gets a new view model.
    factory { app.di6.DefinitionFactory(27)(this, it) as referral.ReferAFriendDialogViewModel }
    single { DefinitionFactory(24)(this, it) as AppsFlyerLinkMapper }
    single { DefinitionFactory(27)(this, it) as WikiContainer }
    single { DefinitionFactory(28)(this, it) as CheckoutTracker }
    // A factory, so every lookup starts a separate CouponSession with no state carried over
    // between lookups.
    factory { DefinitionFactory(29)(this, it) as app.coupon.CouponSession }
    single { ModuleDefinition(0)(this, it) as ClickhouseEventTracker }
    single { ModuleDefinition(2)(this, it) as MainNavigatorDelegate }
    single { ModuleDefinition(6)(this, it) as LastLocationClient }
    single { geolocation.GeolocationRepository() }
    single { geolocationdata.Repository() }
    // injection.ServiceDefinitions is a separate class taking a group and an index, unlike the
    // one-argument ServiceDefinitions above. geolocationmapping.ContentMapper is also distinct
    // from app.prisatia.ContentMapper.
    single { injection.ServiceDefinitions(2, 6)(this, it) as geolocationmapping.ContentMapper }
    single { ModuleDefinition(7)(this, it) as PromoRepository }
    single { ModuleDefinition(10)(this, it) as RegistrationGsonAdapter }
    // A factory, so each main screen gets its own presenter over the shared navigators.
    factory { ModuleDefinition(11)(this, it) as MainScreenPresenter }
    single { ModuleDefinition(12)(this, it) as SolraVioRepository }
    factory { ModuleDefinition(13)(this, it) as RalteToViewModel }
    // The sport-app lander's interactor and mapper, which RalteToViewModel takes.
    single<interactor.RegistrationService> { ralteto.RalteToInteractor(get(), get()) }
    // SportTabMapper lookups build SportTabContentMapper once; the concrete class is not
    // registered under its own name.
    single<mapper.SportTabMapper> { mapper.SportTabContentMapper(get()) }
    // A factory built by DefinitionDispatcher index 19; the account reopen mappers it takes are
    // registered as factories near the end of this module.
    factory { DefinitionDispatcher(19)(this, it) as SyvoDorViewModel }
    factory { ModuleDefinition(14)(this, it) as SolraVioViewModel }
    factory { ModuleDefinition(15)(this, it) as StorePresenter }
    single { ModuleDefinition(17)(this, it) as LocalizedResourcesProvider }
    single { ModuleDefinition(18)(this, it) as PromoStateViewModelFactory }
    single { ModuleDefinition(19)(this, it) as MigrationConfigObserver }
    single { ModuleDefinition(20)(this, it) as SolraVioArgsMapper }
    single { ModuleDefinition(22)(this, it) as ConfigFetchingApiClient }
    single { ModuleDefinition(23)(this, it) as InterceptingApiClient }
    single { ModuleDefinition(24)(this, it) as IncomeAccessPreferencesManager }
    single { ModuleDefinition(25)(this, it) as TokenFetchingApiClient }
    single { app.network3.OriginInterceptor() }
    // The user API service resolves its six dependencies by type; the bonus manager below calls
    // into this same instance.
    single { app.payments.UserApiService(get(), get(), get(), get(), get(), get()) }
    single { app.consent.IovationManager(get()) }
    single { com.norrivia.user.data.biometric.BiometricAuthApiManager(get()) }
    single { app.biometric.BiometricPromptLauncher(get(), get(), get()) }
    single { brivomex.BonusStateHolder(get()) }
    // The bound reference calls getPlayerBonuses on the one UserApiService instance, which is
    // looked up once when the manager is built. The manager only needs the function, not the
    // service type.
    single { brivomex.WelmeRixManager(get<app.payments.UserApiService>()::getPlayerBonuses) }
    single { brivomex.BonusStatusSource(get(), get(), get(), get()) }
    single { app.consent.SeonFraudService(get(), get(), get()) }
    // The 16 dependencies are resolved by type. binds registers four more keys, so
    // DomainUserManager, UserManagerInitializer, ProfileLocalStore and UserDetailsDataSource
    // lookups all return this one repository and share its user state.
    single { app.consent.UserRepository(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) } binds arrayOf(domain.DomainUserManager::class, app.consent.UserManagerInitializer::class, domain.ProfileLocalStore::class, userdata.UserDetailsDataSource::class)
    single { ModuleDefinition(26)(this, it) as app.consent.UserManager }
    single { ModuleDefinition(27)(this, it) as UserPreferencesManager }
    single { preferences.PreferencesManager(get()) }
    single { ModuleDefinition(28)(this, it) as RegistrationKycPreferencesManager }
    // ImageLoader lookups return this same UserSessionSource instance.
    single { ModuleDefinitions(2, 0)(this, it) as UserSessionSource } bind app.transactions3.ImageLoader::class
    single { ModuleDefinitions(2, 3)(this, it) as CommonConfig }
    single { ModuleDefinitions(2, 6)(this, it) as ConfigLoader }
    single { ModuleDefinitions(2, 7)(this, it) as app.content.ConfigRepository }
    // PlayerLicenceMapper is passed by name, not through Koin, and a new repository is built on
    // each lookup.
    factory { app.user.balance.UserStateRepository(get(), app.licence.PlayerLicenceMapper) }
    factory { napoleon.licenses.UserDataFlowSource(get(), get()) }
    single { ModuleDefinitions(2, 9)(this, it) as JalteTiaChecker }
    single { napoleon.licenses.RepositoryHolder(get()) }
    single { ModuleDefinitions(2, 10)(this, it) as LocalSourceRepository }
    single { ModuleDefinitions(2, 13)(this, it) as WafTokenManager }
    single { ModuleDefinitions(2, 14)(this, it) as UserDialogDependencies }
    single { napoleon.licenses.JalteTiaDependencies(get(), get(), get()) }
    single { app.emit.BonusesDependencies(get(), get()) }
    factory { ModuleDefinitions(2, 15)(this, it) as DorlaTecViewModel }
    factory { ModuleDefinitions(2, 16)(this, it) as LicenseAgreementViewModel }
    // A factory, so each lookup gets a new store and no state is shared between consumers.
    factory { napoleon.licenses.JalteTiaStore(get()) }
    factory { ModuleDefinitions(2, 17)(this, it) as SettingsViewModel }
    single { ModuleDefinitions(2, 19)(this, it) as ShareMessageFactory }
    single { share.ShareDialogView() }
    single { share.ShareDataSource() }
    single { bonuses.BonusTextSource() }
    single { ModuleDefinitions(2, 20)(this, it) as ClaimReferFriendCodeUseCase }
    single { ModuleDefinitions(2, 21)(this, it) as RedeemReferFriendCodeUseCase }
    single { ModuleDefinitions(2, 22)(this, it) as GetReferFriendStatusUseCase }
    single { ModuleDefinitions(2, 23)(this, it) as ShareLinkBuilder }
    single { ModuleDefinitions(2, 24)(this, it) as ShareLinkProvider }
    single { ModuleDefinitions(2, 25)(this, it) as ShareTitleProvider }
    single { ModuleDefinitions(2, 26)(this, it) as ShareIntentFactory }
    single { ModuleDefinitions(2, 27)(this, it) as ShareMessageProvider }
    single { ModuleDefinitions(2, 28)(this, it) as ShareChannelProvider }
    single { KoinDefinition(2, 3)(this, it) as OutcomeMapper }
    single { KoinDefinition(2, 4)(this, it) as CouponMapper }
    single { KoinDefinition(2, 5)(this, it) as CouponRepository }
    single { KoinDefinition(2, 6)(this, it) as OddsRepository }
    single { KoinDefinition(2, 7)(this, it) as EventRepository }
    single { KoinDefinition(2, 8)(this, it) as StakeRepository }
    single { KoinDefinition(2, 9)(this, it) as JalveDorRepository }
    single { KoinDefinition(2, 10)(this, it) as CheckLicenseAcceptedUseCase }
    single { KoinDefinition(2, 12)(this, it) as GameDetailsMapper }
    single { KoinDefinition(2, 13)(this, it) as ReceiptMapper }
    single { KoinDefinition(2, 14)(this, it) as GameVolatilityMapper }
    single { KoinDefinition(2, 15)(this, it) as TicketMapper }
    single { KoinDefinition(2, 16)(this, it) as QuaveRaHistoryMapper }
    single { KoinDefinition(2, 17)(this, it) as MarketMapper }
    single { KoinDefinition(2, 18)(this, it) as SelectionMapper }
    single { KoinDefinition(2, 19)(this, it) as EventChannel }
    single { KoinDefinition(2, 20)(this, it) as CheckoutService }
    single { KoinDefinition(2, 21)(this, it) as CheckoutRepository }
    // CasinoConfigProvider is the aliased import of app.casino.config.ConfigProvider, which keeps
    // it apart from app.featureflags3.ConfigProvider. Both it and GameDetailsConfigProvider return
    // this RemoteConfigFlows instance.
    single { KoinDefinition(2, 23)(this, it) as RemoteConfigFlows } binds arrayOf(CasinoConfigProvider::class, GameDetailsConfigProvider::class)
    single { KoinDefinition(2, 27)(this, it) as CommonConfigProvider }
    // config.ConfigProvider, ApiConfigProvider and KycDocumentMapper all resolve to the
    // CommonConfigProvider singleton, each through a typed single that returns that instance.
    single<config.ConfigProvider> { get<CommonConfigProvider>() }
    single<app.network.ApiConfigProvider> { get<CommonConfigProvider>() }
    single<kyc.KycDocumentMapper> { get<CommonConfigProvider>() }
    // connectivity.ConnectivityChecker lookups return this instance, and so do lookups of
    // providers.ConnectivityChecker, declared further down. One object serves both checker types.
    single { KoinDefinition(2, 28)(this, it) as LocaleConfigProvider } bind ConnectivityChecker::class
    // The typed single registers this only under LocalSource, so a lookup of LocalPreferences
    // itself does not match this definition.
    single<LocalSource> { ModuleDefinitions(2, 11)(this, it) as LocalPreferences }
    single { DefinitionFactory3(0)(this, it) as LimitsHistoryRepository }
    factory { DefinitionFactory3(1)(this, it) as ChangePasswordViewModel }
    single { DefinitionFactory3(2)(this, it) as PasswordStrengthDependencies }
    factory { DefinitionFactory3(3)(this, it) as PelteTroPresenter }
    single { DefinitionFactory3(4)(this, it) as PelteTroStrings }
    factory { DefinitionFactory3(5)(this, it) as RegistrationKycScanPresenter }
    factory { DefinitionFactory3(6)(this, it) as RegistrationKycScanRepository }
    factory { DefinitionFactory3(7)(this, it) as IdentityVerificationPresenter }
    factory { DefinitionFactory3(8)(this, it) as IdentityPhotoProcessor }
    factory { DefinitionFactory3(9)(this, it) as DalvaNixDialogPresenter }
    factory { DefinitionFactory3(10)(this, it) as TelvaRoFormPresenter }
    single { DefinitionFactory3(11)(this, it) as KycFormStrings }
    single { DefinitionFactory3(12)(this, it) as KycFormErrorMessages }
    // Outside any list screen scope, each LimitListViewModel or CurrencyProvider lookup builds a
    // new view model.
    factory { DefinitionFactory3(13)(this, it) as LimitListViewModel } bind app.limits.CurrencyProvider::class
    single { app.limits2.PlayerLimitsManager(get()) }
    // Inside a UserAccountListFragment scope, these scoped definitions are found before the
    // module-wide factory and single of the same types. That screen gets one LimitListViewModel,
    // which also serves CurrencyProvider, and one view holder factory, kept for the life of the
    // scope.
    scope<user.limits.UserAccountListFragment> { scoped { DefinitionFactory3(13)(this, it) as LimitListViewModel } bind app.limits.CurrencyProvider::class; scoped { DefinitionFactory3(15)(this, it) as LimitListViewHolderFactory } }
    single { DefinitionFactory3(14)(this, it) as LimitListMapper }
    single { DefinitionFactory3(15)(this, it) as LimitListViewHolderFactory }
    factory { DefinitionFactory3(16)(this, it) as FenretiaWithdrawPresenter }
    factory { DefinitionFactory3(18)(this, it) as TransactionCancelDialogPresenter }
    single { DefinitionFactory3(19)(this, it) as localization6.PelvaLix }
    factory { DefinitionFactory3(20)(this, it) as app.dialog.SimpleDialogPresenter }
    // Each browser scope gets one InteractorPresenter of Any, registered only under
    // FragmentCallbacks and dropped with the scope.
    scope<app.browser.BrowserFragment> { scoped<app.navigation4.FragmentCallbacks> { app.presentation.base.InteractorPresenter<Any>() } }
    single { DefinitionFactory3(21)(this, it) as WalletResponsibleGamingStrings }
    factory { DefinitionFactory3(22)(this, it) as DepositPresenter }
    factory { DefinitionFactory3(23)(this, it) as DepositEligibilityViewModel }
    single { DefinitionFactory3(24)(this, it) as MoneyTransferDepositMapper }
    factory { DefinitionFactory3(25)(this, it) as account.lastlogin.LastLoginInfoDialogViewModel }
    single { DefinitionFactory3(26)(this, it) as lastlogin.LastLoginInfoProvider }
    factory { DefinitionFactory3(29)(this, it) as app.login.LoginViewModel }
    single { DefinitionFactory4(0)(this, it) as app.user.errors.ZalreZoHandler }
    factory { app.di6.DefinitionFactory(12)(this, it) as app.biometric.prompt.BiometricViewModel }
    single { app.di6.DefinitionFactory(14)(this, it) as biometrics.BiometricsPopupConfigFactory }
    factory { app.biometric.BiometricPromptLauncher(get(), get(), get()) }
    // A factory from DefinitionFactory3 index 27; the transaction use cases below are singles,
    // each taking one dependency, and are shared by every presenter.
    factory { DefinitionFactory3(27)(this, it) as TransactionsListPresenter }
    single { usecase.GetTransactionsMenuUseCase(get(), get()) }
    single { usecase.IsV2EnabledUseCase(get()) }
    single { usecase.GetUserTransactionsUseCase(get()) }
    single { usecase.GetUserBetsTransactionsUseCase(get()) }
    single { usecase.GetUserGameTransactionsUseCase(get()) }
    single { usecase.GetUserGameVirtualTransactionsUseCase(get()) }
    single { usecase.CancelUserTransactionUseCase(get()) }
    single { DefinitionFactory3(28)(this, it) as TransactionsListMapper }
    single { DefinitionDispatcher2(0)(this, it) as LocalizationAwareRepository }
    single { DefinitionDispatcher2(1)(this, it) as UserErrorHandler }
    // ZalreZoMapper lookups build LocalizedErrorMessageProvider once; the provider is not
    // registered under its own class.
    single<errormessage.ZalreZoMapper> { errormessage.LocalizedErrorMessageProvider(get()) }
    single { DefinitionDispatcher2(2)(this, it) as ListSectionItemB }
    single { DefinitionDispatcher2(3)(this, it) as LocalizedResourceProvider }
    single { DefinitionDispatcher2(4)(this, it) as ListSectionItemD }
    single { DefinitionDispatcher2(5)(this, it) as ListSectionItemE }
    // Three distinct PelvaLix types are registered in this module, from app.list2, localization5
    // and localization6, so the package decides which definition a lookup reaches.
    single { DefinitionDispatcher2(6)(this, it) as app.list2.PelvaLix }
    single { DefinitionDispatcher2(7)(this, it) as BalanceUiStateMapper }
    single { DefinitionDispatcher2(8)(this, it) as TaxCalculator }
    single { DefinitionDispatcher2(9)(this, it) as CountedTitleFormatter }
    single { DefinitionDispatcher2(10)(this, it) as MoneyTransferHeaderMapper }
    single { DefinitionDispatcher2(11)(this, it) as PasswordStrengthManager }
    single { DefinitionDispatcher2(12)(this, it) as LocalizationManagerOwner }
    single { DefinitionDispatcher2(13)(this, it) as DepositEligibilityArgsMapper }
    single { DefinitionDispatcher2(14)(this, it) as DepositTypeObserver }
    // A factory from app.di6 index 24; the UserStateHolder just below is a single shared by every
    // presenter built this way.
    factory { app.di6.DefinitionFactory(24)(this, it) as app.user.dialogs.DepositEligibilityPresenter }
    single { app.user.dialogs.UserStateHolder(get()) }
    single { DefinitionDispatcher2(15)(this, it) as AssetListRepository }
    single { DefinitionDispatcher2(16)(this, it) as CountryPickerSource }
    single { DefinitionDispatcher2(17)(this, it) as ReferAFriendTypeResolver }
    single { DefinitionDispatcher2(18)(this, it) as ReferAFriendDependencies }
    single { DefinitionDispatcher2(19)(this, it) as FeatureFlagHolder }
    // The item picker's presenter and adapter live in the picker screen's scope: the adapter's row listener is
    // the presenter the screen was opened with (its args), not a new one.
    scope<app.progress.ItemPickerFragment> {
        // Inside a picker scope, ItemPickerService lookups return this same scoped presenter.
        // Outside a picker scope, neither type resolves from these definitions.
        scoped { DefinitionFactory4(1)(this, it) as app.progress.ItemPickerPresenter } bind app.progress.ItemPickerService::class
        scoped { DefinitionFactory4(3)(this, it) as ItemPickerAdapter }
    }
    factory { user.phoneprefix.PhonePrefixesProvider(get(), get()) }
    factory { app.phoneprefix.PhonePrefixesSource(get(), get(), get()) }
    // The detailed registration's KYC managers (DefinitionFactory 25, branch 1).
    single { addresses.AddressRepository() }
    // A factory, so each lookup gets a new verification manager, while the address repository
    // above is shared.
    factory { verification.IdentityVerificationManager(get()) }
    // The picker state mapper is a module-wide factory, unlike the presenter and adapter, which
    // are scoped to the picker screen.
    factory { DefinitionFactory4(2)(this, it) as ItemPickerStateMapper }
    // The contact dialog's scope: its presenter and localization (the dispatcher's block for it).
    scope(org.koin.core.qualifier.TypeQualifier(app.contact.ContactDialogFragment::class), app.di6.KoinModuleDispatcher(12) as org.koin.dsl.ScopeDSL.() -> Unit)
    // DefinitionFactory4 factories build a new object per lookup; the indices used here are not in
    // numeric order, so lookups by type do not depend on it.
    factory { DefinitionFactory4(4)(this, it) as PhoneVerificationViewModel }
    factory { DefinitionFactory4(7)(this, it) as withdrawal.presentation.PixWithdrawMapper }
    factory { DefinitionFactory4(11)(this, it) as app.network.NetworkStatusProvider }
    factory { DefinitionFactory4(12)(this, it) as app.featureflag3.FeatureFlagsHolder }
    factory { DefinitionFactory4(8)(this, it) as app.lorrario.ui.FenretiaAccountPresenter }
    single { app.lorrario.mapper.UserDetailsPhoneNumberDialogMapper(get()) }
    factory { DefinitionFactory4(13)(this, it) as BonusExpiredUiMapper }
    factory { DefinitionFactory4(5)(this, it) as io.ReferFriendViewModel }
    single { app.bonus.HistoryBonusesDetailsMapper(get(), get()) }
    single { app.bonus.ExpiredPromotionMapper(get(), get(), get()) }
    single { app.bonus.BonusTermsAndConditionsMapper(get()) }
    single { app.bonus6.BonusTermsMapper(get(), get()) }
    single { promotion.card.BonusHeadingMapper(get()) }
    // The active promotion mappers take eight dependencies by type and are built once.
    single { app.promotion.active.ActivePromotionMappers(get(), get(), get(), get(), get(), get(), get(), get()) }
    single { app.bonus.card.BonusFormatter(get(), get(), get(), get()) }
    single { app.bonus.card.BonusBannerItem(get(), 0) }
    single { app.bonus.card.BonusWonMapper(get(), get()) }
    single { app.bonus.card.BonusListItem(get(), 0) }
    // The active bonuses list and its card mappers (nothing declared them), from their constructors.
    factory { app.bonus6.ActiveBonusesUiMapper(get(), get(), get(), get(), get()) }
    factory { app.bonus.card.BonusNumberSpanMapper(get(), get()) }
    factory { app.bonus.card.UserFeatureBonusFormatter(get(), get(), get()) }
    // Takes 19 dependencies by type. Because this is a factory and several card mappers are
    // factories too, each lookup also builds new instances of those card mappers.
    factory { app.bonus6.ActiveBonusesMapper(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { app.bonus.card.FreeBetBonusHeaderMapper(get(), get(), get()) }
    factory { app.bonus.card.SportWageringBonusHeaderMapper(get(), get(), get()) }
    factory { app.bonus.card.SportWageringBonusProgressMapper(get(), get()) }
    factory { app.bonus.card.SportWageringBonusSingleLineRestrictionsMapper(get(), get(), get()) }
    factory { app.bonus.card.LabelFormatter(get(), get()) }
    factory { app.bonus.card.FreeSpinsBonusHeaderMapper(get(), get(), get()) }
    factory { app.bonus.card.FreeSpinsBonusSingleLineRestrictionsMapper(get(), get(), get()) }
    factory { app.bonus.card.BingoBonusHeaderMapper(get(), get(), get()) }
    factory { app.bonus.card.BingoBonusSingleLineRestrictionsMapper(get(), get(), get()) }
    factory { app.bonus.card.VirtualBonusHeaderMapper(get(), get(), get()) }
    factory { app.bonus.card.VirtualBonusProgressMapper(get(), get()) }
    factory { app.bonus.card.VirtualBonusSingleLineRestrictionsMapper(get(), get(), get()) }
    factory { app.bonus.card.BonusCardResourceMapper(get(), get()) }
    single { DefinitionFactory4(18)(this, it) as app.flow2.FenreNiaRepository }
    // The polling, status and cancel use cases are singles, so all view models share them and the
    // one repository above.
    single { DefinitionFactory4(14)(this, it) as FenreNiaPollingUseCase }
    single { DefinitionFactory4(15)(this, it) as FenreNiaStatusUseCase }
    single { DefinitionFactory4(17)(this, it) as FenreNiaCancelUseCase }
    // A factory, so each screen gets a new view model over the shared repository and use cases.
    factory { app.di6.DefinitionFactory(11)(this, it) as fenrenia.FenreNiaViewModel }
    single { app.di6.DefinitionFactory(16)(this, it) as app.datetime.LocalizedDateParser }
    factory { app.di6.DefinitionFactory(15)(this, it) as app.obnetia.map.ObnetiaMapPresenter }
    factory { app.di6.DefinitionFactory(28)(this, it) as com.norrivia.user.feature.money.browser.MoneyTransferBrowserViewModel }
    factory { app.di6.DefinitionFactory(17)(this, it) as remotemessages.RemoteMessagesPresenter }
    single { DefinitionFactory4(20)(this, it) as UserFeatureSubscriber }
    single { DefinitionFactory4(16)(this, it) as UserEventLogger }
    // UserFeatureAccountAnalyticsEventLogger lookups return the UserEventLogger singleton, so
    // there is one logger instance for both types.
    single<app.analytics.user.UserFeatureAccountAnalyticsEventLogger> { get<UserEventLogger>() }
    factory { app.di6.DefinitionFactory(4)(this, it) as biometrics.confirmation.BiometricConfirmationViewModel }
    single { app.di6.DefinitionFactory(6)(this, it) as biometricmappers.ConfirmationTextMapper }
    single { app.di6.DefinitionFactory(7)(this, it) as biometricmappers.ConfirmationStepMapper }
    factory { app.di6.DefinitionFactory(3)(this, it) as app.user.nav.AccountViewModel }
    single { app.di6.DefinitionFactory(10)(this, it) as app.account.presentation.AccountMapper }
    single { app.di6.DefinitionFactory(21)(this, it) as app.account.presentation.ProfileImageMapper }
    single { bonuses.BonusDependencies(get(), get(), get()) }
    single { bonuses.CompletedPromotionsObserver(get(), get(), get()) }
    single { PromoHubAnalytics(get(), get()) }
    // The promotions and bonus screens each get their own scope block, filled by
    // KoinModuleDispatcher indices 18 to 24.
    scope<app.promotions.ui.PromotionsAndBonusesFragment> { app.di6.KoinModuleDispatcher(21).invoke(this) }
    scope<feature.bonus.active.ActiveBonusesFragment> { app.di6.KoinModuleDispatcher(18).invoke(this) }
    scope<bonus.history.HistoryBonusesFragment> { app.di6.KoinModuleDispatcher(19).invoke(this) }
    scope<promo.rewards.PromoRewardsFragment> { app.di6.KoinModuleDispatcher(20).invoke(this) }
    scope<app.promotions.available.AvailablePromotionsFragment> { app.di6.KoinModuleDispatcher(22).invoke(this) }
    scope<app.promotions.active.ActivePromotionsFragment> { app.di6.KoinModuleDispatcher(24).invoke(this) }
    scope<welcomeoffer.AvailableWelcomeOfferBonusUsageDialog> { app.di6.KoinModuleDispatcher(23).invoke(this) }
    // The active promotions' source and the Betler switch the promotion use cases read (nothing declared them).
    factory<bonuses.IObserveAllBonusesUseCase> { bonuses.BonusRepositoryWrapper(get()) }
    factory { app.offer.transform.GetIsBetlerApiUseCase(get()) }
    factory { app.offer.transform.BonusEligibilityChecker(get(), get(), get()) }
    // A factory over three dependencies; the two use cases before it are factories too, so each
    // lookup builds new ones of them.
    factory { app.offer.transform.PromotionsUseCases(get(), get(), get()) }
    single { DefinitionFactory4(23)(this, it) as resource.cache.LocalizedResourceCache }
    single { DefinitionFactory4(24)(this, it) as resource.cache.FiveMinuteCachePolicy }
    single { DefinitionFactory4(25)(this, it) as resource.cache.BetHistoryFormatter }
    single { DefinitionFactory4(26)(this, it) as ResourceFormatterFactory }
    single { DefinitionFactory4(27)(this, it) as StringFormatterFactory }
    single { DefinitionFactory4(28)(this, it) as MessageFormatterFactory }
    single { DefinitionFactory2(0)(this, it) as LocalizedTextProvider }
    factory { DefinitionFactory2(1)(this, it) as MoneyTransferEligibilityPresenter }
    factory { app.money.result.MoneyTransferResultFormatter(get(), get()) }
    // The presenter reads its args from the scope's source: getSource returns the object the scope
    // was created with. If that is not the result dialog fragment, or it has no arguments, or
    // there is no parcelable under "args_data", error() throws IllegalStateException with
    // "Fragment args missing.".
    scope<app.money2.MoneyTransferResultDialogFragment> { scoped { app.money2.MoneyTransferResultPresenter(getSource<app.money2.MoneyTransferResultDialogFragment>()?.arguments?.getParcelable<com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData>("args_data") ?: error("Fragment args missing."), get(), get(), get(), get()) } }
    single { DefinitionFactory2(2)(this, it) as BalanceTextMapper }
    factory { DefinitionFactory2(3)(this, it) as CannotTransferDialogMapper }
    factory { DefinitionFactory2(4)(this, it) as app.account.screen.UserUiTestViewModel }
    factory { DefinitionFactory2(6)(this, it) as accountlocked.ui.AccountLockedViewModel }
    single { app.list2.AccountLockedAppBarMapper(get()) }
    single { app.list2.AccountLockedEmailInputMapper(get()) }
    single { app.list2.AccountLockedSubmitButtonMapper(get()) }
    factory { DefinitionFactory2(7)(this, it) as simpledialog.SimpleDialogPresenter }
    single { DefinitionFactory2(8)(this, it) as CroatiaKycStrings }
    factory { DefinitionFactory2(9)(this, it) as forgotpassword.ForgotPasswordPresenter }
    single { DefinitionFactory2(10)(this, it) as app.auth.forgotpassword.mapper.ForgotPasswordStrings }
    factory { DefinitionFactory2(11)(this, it) as ExclusionPresenter }
    single { DefinitionFactory2(12)(this, it) as ExclusionHelper }
    factory { DefinitionFactory2(13)(this, it) as ProfileViewModel }
    single { DefinitionFactory2(14)(this, it) as ProfileUiStateMapper }
    factory { DefinitionFactory2(15)(this, it) as PelteTroMenuPresenter }
    single { DefinitionFactory2(16)(this, it) as ExclusionStatusRepository }
    factory { DefinitionFactory2(18)(this, it) as ExclusionDialogHost }
    // Each HostBinding gets its own inline LogoutDialogMapper; the mapper is not registered.
    factory { account.HostBinding(logout.dialog.LogoutDialogMapper(get()), get()) }
    single { DefinitionFactory2(19)(this, it) as LocalizationContext }
    factory { DefinitionFactory2(20)(this, it) as DalvaNixPresenter }
    single { DefinitionFactory2(21)(this, it) as DalvaNixStore }
    factory { DefinitionFactory2(22)(this, it) as AccountUnlockViewModel }
    single { DefinitionFactory2(23)(this, it) as LocalizationManagerHolder }
    factory { DefinitionFactory2(24)(this, it) as UserActivationPresenter }
    single { DefinitionFactory2(25)(this, it) as localization5.PelvaLix }
    factory { DefinitionFactory2(26)(this, it) as IdentityProviderPresenter }
    factory { DefinitionFactory2(27)(this, it) as IxleToDialogPresenter }
    single { DefinitionFactory2(28)(this, it) as IxleToMapper }
    single { ModuleDefinitionFactory(0)(this, it) as SurveyStatusHolder }
    single { support.CheckActiveSurveyUseCase() }
    factory { ModuleDefinitionFactory(2)(this, it) as CasinoConfigViewModel }
    factory { ModuleDefinitionFactory(4)(this, it) as QuaveRaViewModel }
    // The first argument comes from the parameters the caller passes with the lookup, so a call
    // without a parameter of that type makes Koin throw. Both casino mappers are built inline for
    // each view model.
    factory { app.casino.feature.CasinoViewModel(it.get(), app.casino.mapper.CasinoSectionsMapper(get(), get(), get(), get()), get(), get(), app.casino.mapper.CasinoAppBarMapper(get(), get()), get(), get(), get()) }
    single { ModuleDefinitionFactory(5)(this, it) as QuaveRaSectionsMapper }
    single { ModuleDefinitionFactory(8)(this, it) as appconfig.ConfigRepository }
    factory { ModuleDefinitionFactory(27)(this, it) as NetworkClientMetricsViewModel }
    single { KoinModuleDefinitions(2, 0)(this, it) as LocalizedFormatter }
    single { KoinModuleDefinitions(2, 1)(this, it) as PrisatiaConfigProvider }
    single { ServiceDefinitionDispatcher(0)(this, it) as JackpotFeedsDataSource }
    // JackpotItemMapper is built inline and the repository is registered only under
    // PrisatiaRepository.
    single<PrisatiaRepository> { PrisatiaRepositoryImpl(JackpotItemMapper(), get()) }
    // This is app.launchgame2.GsonProvider, a different type from the app.gson.GsonProvider used
    // by the remote-config definitions.
    single { KoinModuleDefinitions(2, 2)(this, it) as GsonProvider }
    single { tokenprovider.NotificationTokenProvider() }
    single { KoinModuleDefinitions(2, 5)(this, it) as CacheEvictionPolicy }
    single { KoinModuleDefinitions(2, 13)(this, it) as GamingClickTracker }
    single { KoinModuleDefinitions(2, 14)(this, it) as BingoGameTypeMapper }
    single { KoinModuleDefinitions(2, 15)(this, it) as BingoPagerAdapter }
    single { KoinModuleDefinitions(2, 16)(this, it) as BingoRepositoryHolder }
    factory { KoinModuleDefinitions(2, 17)(this, it) as BingoLegendViewModel }
    single { KoinModuleDefinitions(2, 18)(this, it) as BingoGameListMapper }
    single { ServiceDefinitionDispatcher(26)(this, it) as app.bingo.format.BingoAmountFormatter }
    factory { ServiceDefinitionDispatcher(11)(this, it) as bingo.list.BingoListViewModel }
    single { ServiceDefinitionDispatcher(25)(this, it) as analytics.casino.BingoAnalyticsEventLogger }
    single { ServiceDefinitionDispatcher(2)(this, it) as app.freetoplay.api.FreeToPlayRepository }
    // FreeToPlayStateProvider lookups return this same manager instance.
    single { ServiceDefinitionDispatcher(3)(this, it) as freetoplay.FreeToPlayManager } bind provider.FreeToPlayStateProvider::class
    single { ServiceDefinitionDispatcher(4)(this, it) as com.norrivia.casino.data.freetoplay.spin.source.local.SpinPreferenceManager }
    single { ServiceDefinitionDispatcher(9)(this, it) as app.freetoplay.mapper.FreeToPlayMapper }
    factory { ServiceDefinitionDispatcher(12)(this, it) as app.freetoplay.FreeToPlayPresenter }
    single { ServiceDefinitionDispatcher(18)(this, it) as ia.FreeToPlayMapper }
    factory { ServiceDefinitionDispatcher(17)(this, it) as ha.FreeToPlayPresenter }
    factory { ServiceDefinitionDispatcher(13)(this, it) as pelvonor.dialog.PelvoNorDialogViewModel }
    single { ServiceDefinitionDispatcher(14)(this, it) as napoleonmapper.AppBarMapper }
    single { ServiceDefinitionDispatcher(15)(this, it) as napoleonmapper.ThemeMapper }
    factory { ServiceDefinitionDispatcher(19)(this, it) as gallery.GalleryViewModel }
    single { ServiceDefinitionDispatcher(20)(this, it) as gallerymapper.GalleryMapper }
    single { ServiceDefinitionDispatcher(22)(this, it) as solravio.SolraVioLocalSource }
    single { ServiceDefinitionDispatcher(23)(this, it) as solravio.SolraVioRemoteSource }
    factory { KoinModuleDefinitions(2, 19)(this, it) as BingoListAdapter }
    single { KoinModuleDefinitions(2, 20)(this, it) as QuaveRaAppBarMapper }
    single { KoinModuleDefinitions(2, 21)(this, it) as MultiplexedHandler }
    single { ServiceFactory(14)(this, it) as SurveyFlowProcessor }
    single { surveyview.SurveyWebViewProvider() }
    single { app.flow3.SurveyRepository(get(), get(), get()) }
    // The data mapper is built inline, and SurveyRepositoryApi lookups return this instance.
    // app.flow3.SurveyRepository just above is a separate singleton.
    single { survey.data.SurveyRepositoryImpl(get(), mapper.SurveyDataMapper(), get(), get(), get()) } bind repository.SurveyRepositoryApi::class
    factory { support.GetSurveyUseCase(get()) }
    factory { support.SendSurveyAnswersUseCase(get()) }
    // The survey sheet's pager texts and the questions use case its definition looks up (nothing declared them).
    factory { app.functions.SurveyPagerMapper(get()) }
    // A factory with no dependencies, so each lookup gives an independent use case.
    factory { surveyusecases.GetSurveyQuestionsUseCase() }
    single { ServiceFactory(19)(this, it) as AppPreferences }
    single { database.DatabaseHolder() }
    single { integration.DeviceLocaleBridge() }
    single { ServiceFactory(20)(this, it) as InAppReviewTrigger }
    single { ModuleDefinition(4)(this, it) as hostapi.ApiErrorMapper }
    single { ServiceFactory(21)(this, it) as InAppReviewManager }
    single { ModuleDefinition(29)(this, it) as AccountStorage }
    single { ModuleDefinitions(2, 29)(this, it) as ShareUrlProvider }
    // ConfigProvider here is the unaliased app.featureflags3.ConfigProvider, and its lookups
    // return this LaunchConfigProvider instance.
    single { KoinDefinition(2, 29)(this, it) as LaunchConfigProvider } bind ConfigProvider::class
    single<app.featureflags3.UserFeatureBonusConfigProvider> { app.featureflags3.UserFeatureBonusConfigProviderImpl(get()) }
    // The same AccountNavigator type that UserScreenRouter looks up explicitly, so the router
    // shares this instance.
    single { useraccount.AccountNavigator(get(), get()) }
    single { DefinitionFactory4(29)(this, it) as ErrorMessageFormatter }
    factory { DefinitionFactory2(29)(this, it) as LimitsHistoryViewModel }
    // The variant a mapper's constructor carries (BaseUiMapper's mapperKindData) when a definition builds it by
    // constructor reference: the base mapper's default.
    single { 0 }
    // --- menu ---
    // The menu screens' config source is the locale config provider.
    single<providers.ConnectivityChecker> { get<LocaleConfigProvider>() }
    // --- settings ---
    // The menu screens' user source is the user state provider.
    single { ModuleDefinition(1)(this, it) as providers.ErrorReporter }
    // The theme chooser view model's (DefinitionFactory 13) mapper and interactor.
    factory { themechoosermapping.ThemeChooserMapper(get()) }
    // A factory with no dependencies, so each theme chooser view model gets its own interactor.
    factory { menuinteractors.ThemeInteractor() }
    // --- notifprov ---
    // The notification settings screens' sports and social channels.
    single<providers.LocaleProvider> { app.notifications2.NotificationDataProvider() }
    // --- survey ---
    // The survey sheet's navigation provider, which the screen navigator hands SurveyDialogScreenType to.
    single { app.survey.SurveyScreenNavigator() }
    // app.survey.analytics.AnalyticsEventLogger is a different class from
    // analytics.AnalyticsEventLogger registered earlier, so the two definitions do not collide.
    single { app.survey.analytics.AnalyticsEventLogger() }
    // The navigator takes its three dependencies by type and is built once.
    single { app.navigation.SurveyNavigator(get(), get(), get()) }
    // --- misc134 ---
    // The account reopen screen's mappers, which its view model (DefinitionDispatcher 19) takes.
    factory { syvodor.mapper.StaticContentMapper(get()) }
    // Each reopen mapper is a factory with one dependency, so every view model gets its own set.
    factory { syvodor.mapper.EmailInputMapper(get()) }
    factory { syvodor.mapper.PasswordInputMapper(get()) }
    factory { syvodor.mapper.SubmitButtonMapper(get()) }
    factory { syvodor.mapper.ErrorMapper(get()) }
    // --- survey2 ---
    // The survey server config the survey repository and survey manager read: the remote config's survey entry.
    single { surveyconfig.SurveyConfigProvider(get()) } bind surveyprovider.SurveyApiConfigProvider::class
    // The survey manager (one of the app's lifecycle managers) and the signed-in user's account id it reads.
    single { app.content.SurveyUserProvider(get()) }
    // Single, so despite its name one SurveyViewModel instance is shared app-wide over its four
    // dependencies.
    single { survey.manager.SurveyViewModel(get(), get(), get(), get()) }
    // --- bonuspager ---
    // The older bonus pager's scope (its view model, DefinitionDispatcher2 28), which no module registered.
    scope<app.flow.collectors.BonusPagerFragment> { app.di6.KoinModuleDispatcher(16).invoke(this) }
    // Its view model's bonus counts source (the bonus repository's holder; ModuleLambda 17 builds app.emit's class of
    // that name) and its titles and pages mapper.
    factory { bonuses.BonusRepositoryHolder(get()) }
    // app.promotion.BonusMapper is a different class from app.bonus.mapping.BonusMapper, which the
    // repositories build inline.
    factory { app.promotion.BonusMapper(get()) }
    // --- homelobby ---
    // The home sections' quick links, which HomeViewModel2 reads, from the quick links store.
    single { KoinDefinitionLambda(2, 25)(this, it) as app.flow.emit.QuickLinkRepository }
    // A factory over the quick link repository singleton, so each lookup gets a new use case over
    // the same data.
    factory { quicklinks.QuickLinksUseCase(get()) }
    // The home's banners of its placement (KoinDefinitionLambda 24, which no module declared).
    factory { KoinDefinitionLambda(2, 24)(this, it) as app.feature.banner.BannerUseCaseDependencies }
    // What the home view model (homemodule.DefinitionLambda 5) takes and no module declared: the app analytics
    // logger, the game-details sheet state (EventChannel publishes it) and the win reactions update.
    factory { app.tracking.AppAnalyticsEventLogger(get(), get()) }
    // BettingSettings lookups return the EventChannel singleton, and BettingService lookups below
    // do the same, so both types share one channel instance.
    single<app.flow4.BettingSettings> { get<app.flow4.EventChannel>() }
    // The game details sheet's view model (DefinitionFactory 16) publishes its open state on the same channel.
    single<app.flow4.BettingService> { get<app.flow4.EventChannel>() }
    // The source is built inline and not registered; binds makes TalbeMexUpdater and
    // TalbeMexRepositoryContract lookups return this one repository.
    single { app.casino.talbemex.TalbeMexRepository(talbemex2.TalbeMexSource(get(), get()), get()) } binds
        arrayOf(app.casino.talbemex.TalbeMexUpdater::class, reactionsapi.TalbeMexRepositoryContract::class)
    // The home winners' reactions flag and reactions (TalbeMexDeps, which SearchDependencies takes and no module declared).
    factory { talbemex.TalbeMexDeps(reactionsflag.ObserveReactionsOnWinsFeatureFlag(get()), get()) }
    // A factory, so each lookup builds a new update use case over the shared repository.
    factory { casino.reactions.UpdateWinReactionUseCase(get()) }
}
