/*
 * Builds one object per call for a Koin dependency graph, and the index given at construction
 * fixes which kind. ServiceDefinitions acts as a two-argument function: Koin hands it a scope and
 * a parameter holder, and invoke switches on the index. Each constructor argument is resolved from
 * that scope by class, with no qualifier and no parameters, so the parameter holder is never read.
 * Some branches construct new objects, while others return a Kotlin object or an existing binding
 * looked up under another class. Every binding a branch asks for must already be resolvable in the
 * scope, or the lookup throws during invoke.
 */
package modules2

import analytics.MenuAnalyticsEventLogger
import analytics.session.SessionEventsUploader
import analytics.wiring.AnalyticsManager
import android.content.Context
import android.net.ConnectivityManager
import app.balance.BalanceViewModel
import app.common.BuildTypeConfig
import app.common.CountryConfig
import app.consent.UserSessionManager
import app.coroutines.internal.BaseUrlProvider
import app.data.database.NorriviaDatabaseHolder
import app.deeplink.DeepLinkHandler
import app.di.modules.ModuleDefinitionLambda
import app.installation.InstallationIdSyncer
import app.integration.LaunchGameUseCase
import app.integration.LocaleTagProvider
import app.integration.NetworkClientFactory
import app.integration.NetworkClients
import app.integration.NotificationPushHandler
import app.integration.PromoStateStore
import app.integration.RegistrationView
import app.integration.UserAgentConfig
import app.integration.UserInboxObservable
import app.integration.UserStateProvider
import app.integration.VendorInfoHolder
import app.navigation.AppNavigator
import app.navigation.BonusNavigator
import app.navigation.BrowserFilterNavigator
import app.navigation.CasinoNavigator
import app.navigation.LottoScreenNavigator
import app.navigation.MainScreenNavigator
import app.navigation.MenuNavigatorScreens
import app.navigation.OtherAppNavigator
import app.navigation.ScreenNavigator
import app.navigation.SolraVioNavigator
import app.navigation.UserScreenRouter
import app.navigation.WikiNavigator
import network.metrics.NetworkClientMetricsInterceptor
import network.metrics.NetworkClientMetricsViewModel
import app.network2.ClientSourceInterceptor
import app.notifications3.NotificationPoster
import app.notifications3.NotificationTokenStore
import app.remotemessages.UserInboxPresenter
import app.snackbar3.SnackbarStateHolder
import app.startup.AppInitializer
import app.sync.FavoritesCacheCleaner
import app.ui.util.AppUiUtils
import app.wiki.ThemedLocalizationProvider
import app.wiki.navigation.WikiNavigator as WikiMenuNavigator
import vendorinfo.AppContextHolder
import calendar.CalendarItemStyle
import casino.analytics.tracking.GamingClickTracker
import casino.mapping.CasinoConfigViewModel
import casino.mapping.CasinoSyncViewModel
import app.checkout.CheckoutTracker
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norrivia.analytics.prefs.InstallationIdPreferencesManager
import com.norrivia.core.rest.DateTimeConverter
import com.norrivia.games.core.DefaultLanguageManager
import com.norrivia.games.core.LanguageManagerImpl
import config2.AppConfig
import com.norrivia.core.model.CountryType
import deposit.eligibility.DepositEligibilityViewModel
import fraud.SeonManager
import app.casino.navigation.CasinoFeatureNavigator
import app.launchgame.domain.LaunchGameSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as DiScope
import lifecycle.ManagerLifecycleObserver
import localization.core.LocalizationManager
import menu.navigation.MenuNavigator
import com.norrivia.core.link.DeepLinkParser
import notifications4.PushNotificationBuilder
import notifications.NotificationService
import org.joda.time.DateTime
import localization3.FeatureFlags
import localization3.TextFormatter
import moduleapi.RegistrationService
import app.core.concurrency.RxSchedulers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import settings.navigation.SettingsNavigator
import app.theme.ThemeProvider
import app.analytics.ScreenVisitAnalyticsLogger
import providers.UserProvider
import userprofile.ExtremePushController
import userprofile.ProfileImporter
import Ir.ListUtils
import lifecycle.TabLifecycleObserver

/**
 * The index is the only state. Any index outside 0 to 28, negative ones included, reaches the else
 * branch and yields a MenuNavigatorScreens.
 */
class ServiceDefinitions(val index: Int) : Function2<DiScope, ParametersHolder, Any> {

    /**
     * Arguments are evaluated left to right, so in branch 9 the Context is resolved before the
     * ConnectivityManager. A failing lookup in any position aborts the whole construction, and
     * nothing is returned.
     */
    override fun invoke(scope: DiScope, params: ParametersHolder): Any {
        return when (index) {
            0 -> ThemedLocalizationProvider(scope.get(TextFormatter::class, null, null), scope.get(ThemeProvider::class, null, null))
            1 -> RegistrationView(scope.get(Context::class, null, null), scope.get(DeepLinkParser::class, null, null))
            2 -> DeepLinkParser
            // Returns the Resources of whatever Context the scope binds instead of building an
            // object, reading them again from that Context on each call.
            3 -> scope.get<Context>(Context::class, null, null).resources
            // Depends on a ProfileImporter, the kind index 5 builds, and on a PromoStateStore, so
            // both must resolve before this controller can be created.
            4 -> ExtremePushController(scope.get(PromoStateStore::class, null, null), scope.get(ProfileImporter::class, null, null), scope.get(RxSchedulers::class, null, null))
            5 -> ProfileImporter(scope.get(UserInboxPresenter::class, null, null))
            6 -> {
                // Starts from the settings of Json.Default and applies ModuleDefinitionLambda(16),
                // cast to a JsonBuilder receiver function, as the builder block. The resulting
                // settings are whatever that lambda changes on top of the defaults.
                Json(Json.Default, ModuleDefinitionLambda(16) as JsonBuilder.() -> Unit)
            }
            7 -> {
                // DateTimeConverter is registered for Joda DateTime, so DateTime fields go through
                // it. Complex map key serialization makes Gson write maps with non-primitive keys
                // as arrays of key-value pairs instead of using each key's toString.
                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(DateTime::class.java, DateTimeConverter())
                gsonBuilder.enableComplexMapKeySerialization()
                gsonBuilder.create()
            }
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. The non-null cast
            // throws if the service lookup returns null.
            8 -> scope.get<Context>(Context::class, null, null).getSystemService("connectivity") as ConnectivityManager
            9 -> NetworkClientFactory(scope.get(Context::class, null, null), scope.get(ConnectivityManager::class, null, null), scope.get(BuildTypeConfig::class, null, null), scope.get(NetworkClientMetricsInterceptor::class, null, null), scope.get(UserAgentConfig::class, null, null))
            // Takes the same last four dependencies as branch 9, but its first argument comes from
            // com.bumptech.glide.c_2.m(scope) instead of a resolved Context.
            10 -> NetworkClients(com.bumptech.glide.c_2.m(scope), scope.get(ConnectivityManager::class, null, null), scope.get(BuildTypeConfig::class, null, null), scope.get(NetworkClientMetricsInterceptor::class, null, null), scope.get(UserAgentConfig::class, null, null))
            11 -> {
                // Building this observer resolves all nineteen listed dependencies at once, and
                // the list is passed in the order written.
                ManagerLifecycleObserver(ListUtils.listOf<TabLifecycleObserver>(scope.get(FavoritesCacheCleaner::class, null, null), scope.get(ExtremePushController::class, null, null), scope.get(AnalyticsManager::class, null, null), scope.get(SessionEventsUploader::class, null, null), scope.get(LocalizationManager::class, null, null), scope.get(BaseUrlProvider::class, null, null), scope.get(InstallationIdSyncer::class, null, null), scope.get(AppInitializer::class, null, null), scope.get(BalanceViewModel::class, null, null), scope.get(SeonManager::class, null, null), scope.get(CheckoutTracker::class, null, null), scope.get(CasinoSyncViewModel::class, null, null), scope.get(CasinoConfigViewModel::class, null, null), scope.get(DepositEligibilityViewModel::class, null, null), scope.get(UserSessionManager::class, null, null), scope.get(DeepLinkHandler::class, null, null), scope.get(NetworkClientMetricsViewModel::class, null, null), scope.get(NotificationService::class, null, null), scope.get(survey.manager.SurveyViewModel::class, null, null)))
            }
            // The with block puts AppUiUtils in scope while getAndroidKey is read from the bound
            // CountryConfig. The interceptor receives only that key, not the config itself.
            12 -> ClientSourceInterceptor(with(AppUiUtils) { scope.get<CountryConfig>(CountryConfig::class, null, null).getAndroidKey() })
            13 -> SnackbarStateHolder()
            14 -> NorriviaDatabaseHolder(scope.get(Context::class, null, null))
            15 -> LocaleTagProvider(scope.get(FeatureFlags::class, null, null))
            // The CountryConfig binding is cast to AppConfig to read countryType, so this branch
            // throws ClassCastException if the bound config is not an AppConfig.
            16 -> when ((scope.get<CountryConfig>(CountryConfig::class, null, null) as AppConfig).countryType) {
                // These three country types get DefaultLanguageManager, which needs no Gson. Every
                // other type gets LanguageManagerImpl.
                CountryType.NAPOLEON, CountryType.NAPOLEON_DICE, CountryType.DOTCOM -> DefaultLanguageManager(scope.get(Context::class, null, null), scope.get(CountryConfig::class, null, null), scope.get(TextFormatter::class, null, null), scope.get(SnackbarStateHolder::class, null, null))
                else -> LanguageManagerImpl(scope.get(Context::class, null, null), scope.get(Gson::class, null, null), scope.get(CountryConfig::class, null, null), scope.get(TextFormatter::class, null, null), scope.get(SnackbarStateHolder::class, null, null))
            }
            17 -> VendorInfoHolder(scope.get(AppContextHolder::class, null, null), scope.get(InstallationIdPreferencesManager::class, null, null))
            // Shares the scope's Gson binding with LanguageManagerImpl in index 16.
            18 -> NotificationPushHandler(scope.get(Gson::class, null, null), scope.get(PushNotificationBuilder::class, null, null), scope.get(NotificationPoster::class, null, null), scope.get(NotificationTokenStore::class, null, null))
            // Resolves twelve navigators. Among them are CasinoNavigator, the kind index 23
            // builds, and MenuNavigatorScreens, the kind the else branch builds, so both of those
            // bindings must resolve for this one to succeed.
            19 -> ScreenNavigator(scope.get(BrowserFilterNavigator::class, null, null), scope.get(MainScreenNavigator::class, null, null), scope.get(AppNavigator::class, null, null), scope.get(CasinoNavigator::class, null, null), scope.get(UserScreenRouter::class, null, null), scope.get(BonusNavigator::class, null, null), scope.get(OtherAppNavigator::class, null, null), scope.get(MenuNavigatorScreens::class, null, null), scope.get(LottoScreenNavigator::class, null, null), scope.get(SolraVioNavigator::class, null, null), scope.get(WikiNavigator::class, null, null), scope.get(app.navigation.SurveyNavigator::class, null, null))
            20 -> UserAgentConfig(scope.get(CountryConfig::class, null, null))
            21 -> UserInboxObservable(scope.get(UserInboxPresenter::class, null, null))
            22 -> LaunchGameUseCase(scope.get(LaunchGameSource::class, null, null))
            23 -> CasinoNavigator(scope.get(CasinoFeatureNavigator::class, null, null), scope.get(GamingClickTracker::class, null, null), scope.get(ScreenVisitAnalyticsLogger::class, null, null))
            // Built with a fixed argument of 0 and no dependencies from the scope.
            24 -> CalendarItemStyle(0)
            // Indices 25 to 28 construct nothing. Each returns the object bound under
            // UserStateProvider or UserInboxObservable, typed as the interface named in the angle
            // brackets, so one instance can be handed out under several types. Indices 26 and 28
            // both look up a PromoStateStore this way.
            25 -> scope.get<UserProvider>(UserStateProvider::class, null, null)
            26 -> scope.get<PromoStateStore>(UserStateProvider::class, null, null)
            // UserInboxObservable is the kind index 21 builds from a UserInboxPresenter, and here
            // that binding is returned typed as a RegistrationService.
            27 -> scope.get<RegistrationService>(UserInboxObservable::class, null, null)
            28 -> scope.get<PromoStateStore>(UserStateProvider::class, null, null)
            else -> MenuNavigatorScreens(scope.get(MenuNavigator::class, null, null), scope.get(SettingsNavigator::class, null, null), scope.get(WikiMenuNavigator::class, null, null), scope.get(MenuAnalyticsEventLogger::class, null, null), scope.get(ScreenVisitAnalyticsLogger::class, null, null), scope.get(CountryConfig::class, null, null))
        }
    }
}
