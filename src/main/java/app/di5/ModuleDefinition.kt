/*
 * Builds dependency instances for a Koin scope, with one recipe per integer index, so that one
 * class can serve as the factory lambda for many definitions. Each ModuleDefinition fixes its
 * index when it is constructed. invoke then picks the matching branch, fetches every constructor
 * argument from the scope by class with no qualifier or parameters, casts it, and returns the
 * result as Any?. Only index 14 reads the call's ParametersHolder; every other branch depends on
 * the scope alone. Several branches construct nothing and instead hand back an instance the scope
 * already holds, cast to a different type.
 */
package app.di5

import org.koin.core.scope.Scope as DiScope
import promodata.PromoRepository
import app.promo.PromoSessionRepository
import hostapi.ApiErrorMapper
import app.promo.social.SolraVioFragment
import promostate.PromoStateViewModelFactory
import analytics.session.SessionTracker
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import app.analytics.user.UserEventLogger
import app.common.ContentRouteHolder
import app.common.CountryConfig
import app.core.concurrency.RxSchedulers
import calendar.LastLocationClient
import app.config.PromoRulesSource
import app.integration.ClickhouseEventTracker
import app.integration.GamesAppAvailability
import app.integration.InAppReviewTrigger
import app.integration.NetworkClientFactory
import app.integration.PromoStateStore
import app.integration.StateHolder
import app.integration.UserStateProvider
import app.localization2.LocalizedResourcesProvider
import app.main.navigation.MainScreenPresenter
import app.migration.MigrationConfigObserver
import app.navigation.MainNavigatorDelegate
import app.navigation.OtherAppNavigator
import app.navigation.SolraVioNavigator
import app.network2.ClientSourceInterceptor
import app.payments.ConfigFetchingApiClient
import app.payments.InterceptingApiClient
import app.payments.TokenFetchingApiClient
import app.promo.social.SolraVioViewModel
import app.registration.adapter.RegistrationGsonAdapter
import app.remotemessages.AppSettingsStore
import app.mibetra.StorePresenter
import app.theme3.ThemeResolver
import app.user.dialogs.UserDialogDependencies
import app.consent.UserRepository
import app.consent.UserManager
import useraccount.AccountStorage
import analytics.wiring.AnalyticsManager
import localization3.TextFormatter
import com.google.gson.Gson
import com.norrivia.games.ui.promo.PromoOverlayPreferenceManager
import com.norrivia.games.ui.promo.social.model.SolraVioArgsData
import com.norrivia.user.pref.IncomeAccessPreferencesManager
import com.norrivia.user.pref.RegistrationKycPreferencesManager
import com.norrivia.user.pref.UserPreferencesManager
import org.koin.core.parameter.ParametersHolder
import errors.ErrorReporter
import ralteto.RalteToViewModel
import app.config.ConfigRepository
import provider.FreeToPlayStateProvider
import solravio.SolraVioRepository
import kyc.KycDocumentMapper
import promo.PromoIdGenerator
import socialargs.SolraVioArgsMapper
import app.analytics.ScreenVisitAnalyticsLogger
import interactor.RegistrationService
import mapper.SportTabMapper

/**
 * The index is the only state and cannot change after construction, so a given instance always
 * yields the same kind of object, and instances with different indexes share nothing.
 */
class ModuleDefinition(@JvmField val index: Int) : Function2<DiScope, ParametersHolder, Any?> {
    /**
     * Constructor branches create a new object on every call; whether a definition behaves as a
     * singleton depends on how the scope registers and caches it, not on this method. Any index
     * outside 0 to 28, for example 29 or -1, falls through to the else branch and yields
     * AccountStorage.
     */
    override fun invoke(scope: DiScope, parameters: ParametersHolder): Any? = when (index) {
        0 -> ClickhouseEventTracker(
            clickhouseAnalyticsManager = (scope.get(SessionTracker::class, null, null) as SessionTracker),
        )

        // The instance the scope holds for UserStateProvider is returned as an ErrorReporter, so
        // it must implement both types or this cast throws ClassCastException at resolution time.
        // Index 8 returns the same lookup under its own type.
        1 -> scope.get(UserStateProvider::class, null, null) as ErrorReporter
        2 -> MainNavigatorDelegate(
            userService = (scope.get(PromoSessionRepository::class, null, null) as PromoSessionRepository),
            eventTracker = (scope.get(UserEventLogger::class, null, null) as UserEventLogger),
            visitAnalyticsLogger = (scope.get(ScreenVisitAnalyticsLogger::class, null, null) as ScreenVisitAnalyticsLogger),
        )

        // Same pattern as index 1: the StateHolder instance is exposed as AppSettingsStore and
        // must implement it, and index 4 likewise exposes the InAppReviewTrigger instance as
        // ApiErrorMapper.
        3 -> (scope.get(StateHolder::class, null, null) as AppSettingsStore)
        4 -> (scope.get(InAppReviewTrigger::class, null, null) as ApiErrorMapper)
        5 -> (scope.get(UserDialogDependencies::class, null, null) as UserDialogDependencies)
        6 -> LastLocationClient(0)
        // Index 11 asks the scope for a PromoRepository, the type this branch builds, so a
        // MainScreenPresenter request also depends on a TextFormatter being resolvable.
        7 -> PromoRepository(
            (scope.get(TextFormatter::class, null, null) as TextFormatter),
            0,
        )

        8 -> (scope.get(UserStateProvider::class, null, null) as UserStateProvider)
        9 -> PromoIdGenerator()
        10 -> RegistrationGsonAdapter(
            (scope.get(Gson::class, null, null) as Gson),
            (scope.get(AnalyticsManager::class, null, null) as AnalyticsManager),
        )

        11 -> MainScreenPresenter(
            mapper = (scope.get(PromoRepository::class, null, null) as PromoRepository),
            getSpinsUseCase = (scope.get(SolraVioRepository::class, null, null) as SolraVioRepository),
            countryConfig = (scope.get(CountryConfig::class, null, null) as CountryConfig),
            screenVisitAnalyticsLogger = (scope.get(ScreenVisitAnalyticsLogger::class, null, null) as ScreenVisitAnalyticsLogger),
            lottoAppConfigProvider = (scope.get(KycDocumentMapper::class, null, null) as KycDocumentMapper),
        )

        // Index 11 resolves SolraVioRepository as well, so building a MainScreenPresenter also
        // needs FreeToPlayStateProvider and RxSchedulers from the scope.
        12 -> SolraVioRepository(
            freeToPlayStateProvider = (scope.get(FreeToPlayStateProvider::class, null, null) as FreeToPlayStateProvider),
            rxSchedulers = (scope.get(RxSchedulers::class, null, null) as RxSchedulers),
        )

        13 -> RalteToViewModel(
            ralteToInteractor = (scope.get(RegistrationService::class, null, null) as RegistrationService),
            mapper = (scope.get(SportTabMapper::class, null, null) as SportTabMapper),
            storeProvider = (scope.get(GamesAppAvailability::class, null, null) as GamesAppAvailability),
        )

        // This branch takes its input from the definition parameters, so a caller must pass the
        // fragment when requesting the view model; a request with no parameters fails at elementAt
        // before any argument check.
        14 -> {
            // The first definition parameter must be the SolraVioFragment whose arguments carry
            // the view-model input. Any other type fails the cast.
            val arguments: Bundle? = (parameters.elementAt<SolraVioFragment>(0, SolraVioFragment::class) as SolraVioFragment).getArguments()
            // A fragment without arguments and a bundle without an "args_data" entry both give
            // null here, and either case ends in the IllegalStateException below.
            val parcelable: Parcelable? =
                if (arguments != null) arguments.getParcelable<Parcelable>("args_data") else null
            val argsData: SolraVioArgsData?
            if (parcelable != null) {
                // A parcelable stored under "args_data" that is not SolraVioArgsData throws
                // ClassCastException rather than reaching the null check.
                argsData = (parcelable as SolraVioArgsData)
            } else {
                argsData = null
            }
            // Trace: a fragment created without arguments gives arguments = null, so parcelable
            // and argsData are both null and the else branch throws. A SolraVioArgsData stored
            // under "args_data" reaches the constructor, which makes three more scope lookups.
            if (argsData != null) {
                SolraVioViewModel(
                    argsData = argsData,
                    mapper = (scope.get(SolraVioArgsMapper::class, null, null) as SolraVioArgsMapper),
                    userProvider = (scope.get(PromoStateStore::class, null, null) as PromoStateStore),
                    otherAppNavigationProvider = (scope.get(OtherAppNavigator::class, null, null) as OtherAppNavigator),
                )
            } else {
                // Resolution stops here rather than producing a view model that has no input data.
                throw IllegalStateException("Fragment args missing.".toString())
            }
        }

        // Needs a LocalizedResourcesProvider from the scope, the type that index 17 constructs;
        // this branch and index 13 both also resolve GamesAppAvailability.
        15 -> StorePresenter(
            mapper = (scope.get(LocalizedResourcesProvider::class, null, null) as LocalizedResourcesProvider),
            appMigrationConfigProvider = (scope.get(PromoRulesSource::class, null, null) as PromoRulesSource),
            storeProvider = (scope.get(GamesAppAvailability::class, null, null) as GamesAppAvailability),
        )

        // Indexes 16 and 13/15 depend on each other through the scope. Index 14 resolves
        // OtherAppNavigator, so it must be registered before a SolraVioViewModel is requested.
        16 -> OtherAppNavigator(
            context = (scope.get(Context::class, null, null) as Context),
            environmentConfig = (scope.get(ContentRouteHolder::class, null, null) as ContentRouteHolder),
            promoOverlayPreferenceManager = (scope.get(PromoOverlayPreferenceManager::class, null, null) as PromoOverlayPreferenceManager),
            storeManager = (scope.get(ConfigRepository::class, null, null) as ConfigRepository),
            screenVisitAnalyticsLogger = (scope.get(ScreenVisitAnalyticsLogger::class, null, null) as ScreenVisitAnalyticsLogger),
        )

        17 -> LocalizedResourcesProvider(
            localizationManager = (scope.get(TextFormatter::class, null, null) as TextFormatter),
            resProvider = (scope.get(ThemeResolver::class, null, null) as ThemeResolver),
        )

        // Built the same way as indexes 7 and 20: a TextFormatter from the scope followed by a
        // literal 0 as the second argument.
        18 -> PromoStateViewModelFactory(
            (scope.get(TextFormatter::class, null, null) as TextFormatter),
            0,
        )

        19 -> MigrationConfigObserver(
            appMigrationConfigProvider = (scope.get(PromoRulesSource::class, null, null) as PromoRulesSource),
        )

        20 -> SolraVioArgsMapper(
            (scope.get(TextFormatter::class, null, null) as TextFormatter),
            0,
        )

        21 -> SolraVioNavigator(
            screenVisitAnalyticsLogger = (scope.get(ScreenVisitAnalyticsLogger::class, null, null) as ScreenVisitAnalyticsLogger),
        )

        // Indexes 22, 23 and 25 take the same NetworkClientFactory, Context and Gson, and only
        // index 23 adds a ClientSourceInterceptor. Each one resolves Context from the scope, so a
        // Context must be registered there or the lookup fails.
        22 -> ConfigFetchingApiClient(
            clientFactory = (scope.get(NetworkClientFactory::class, null, null) as NetworkClientFactory),
            context = (scope.get(Context::class, null, null) as Context),
            gson = (scope.get(Gson::class, null, null) as Gson),
        )

        23 -> InterceptingApiClient(
            clientFactory = (scope.get(NetworkClientFactory::class, null, null) as NetworkClientFactory),
            context = (scope.get(Context::class, null, null) as Context),
            gson = (scope.get(Gson::class, null, null) as Gson),
            interceptor = (scope.get(ClientSourceInterceptor::class, null, null) as ClientSourceInterceptor),
        )

        // Indexes 24, 27, 28 and the else branch each pair a Context with Gson. In three of them
        // the parameter is named gsonFactory, but it receives the Gson instance itself.
        24 -> IncomeAccessPreferencesManager(
            context = (scope.get(Context::class, null, null) as Context),
            gsonFactory = (scope.get(Gson::class, null, null) as Gson),
        )

        25 -> TokenFetchingApiClient(
            clientFactory = (scope.get(NetworkClientFactory::class, null, null) as NetworkClientFactory),
            context = (scope.get(Context::class, null, null) as Context),
            gson = (scope.get(Gson::class, null, null) as Gson),
        )

        // The UserRepository instance is handed out as UserManager, so it must implement
        // UserManager or this resolution throws ClassCastException.
        26 -> (scope.get(UserRepository::class, null, null) as UserManager)
        27 -> UserPreferencesManager(
            context = (scope.get(Context::class, null, null) as Context),
            gsonFactory = (scope.get(Gson::class, null, null) as Gson),
        )

        // Index 28 is the last explicit branch; index 29, and any other unmatched value, is served
        // by the AccountStorage branch that follows.
        28 -> RegistrationKycPreferencesManager(
            context = (scope.get(Context::class, null, null) as Context),
            gsonFactory = (scope.get(Gson::class, null, null) as Gson),
        )

        else -> AccountStorage(
            context = (scope.get(Context::class, null, null) as Context),
            gson = (scope.get(Gson::class, null, null) as Gson),
        )
    }
}
