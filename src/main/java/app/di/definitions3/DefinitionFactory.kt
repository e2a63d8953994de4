/*
 * Builds the objects behind a set of Koin dependency definitions, with one factory instance per
 * definition and the integer kind picking which object it builds. Each call to invoke runs a
 * single branch, which fetches that object's collaborators from the Koin scope and passes them to
 * its constructor. Three branches also need a fragment passed as the first injection parameter,
 * and they read that fragment's "args_data" parcelable before building a view model. Kinds 14 and
 * 18 create nothing and return a SessionManager already registered under a qualifier.
 */
package app.di.definitions3

import android.content.Context
import android.os.Parcelable
import app.analytics.session.SessionStorage
import app.analytics.storage.AnalyticsDatabaseHolder
import app.analytics.storage.RoomPersistentEventStorage
import app.appsflyer2.AppsFlyerHeaderInterceptor
import app.appsflyer2.AppsFlyerLinkService
import app.casino.gamemapper.GameItemMapper
import app.checkout.CheckoutTracker
import app.config.ConfigProvider
import app.config.UserProvider
import app.core.concurrency.RxSchedulers
import app.wiki.CouponScope
import app.coupon.CouponSession
import app.data.database.NorriviaDatabaseHolder
import app.deeplink.DeepLinkHandler
import qualifiers.CommonQualifiers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as DiScope
import app.flow4.BettingService
import app.gamedetails.GameDetailsLocalizer
import app.gamedetails.GameDetailsMapper
import app.gamedetails.ReceiptMapper
import app.gamedetails.TicketMapper
import app.integration.NetworkClientFactory
import app.license.CheckLicenseAcceptedUseCase
import app.location.LocationProvider
import app.network.ApiConfigProvider
import app.odds.OddsFormatter
import app.remote.config.RemoteConfigDataSource
import app.session.SessionManager
import app.wiki.ThemedLocalizationProvider
import casino.analytics.tracking.GamingClickTracker
import casino.games.list.GameSectionLoader
import casino.games.list.GamesRepositoryHolder
import casino.games.list.LoadMoreGamesUseCase
import casino.offer.IxvaZoErrorMapper
import com.google.gson.Gson
import com.norrivia.analytics.prefs.AnalyticsPreferenceManager
import com.norrivia.analytics.prefs.InstallationIdPreferencesManager
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import com.norrivia.casino.feature.showall.model.ShowAllArgsData
import com.norrivia.games.core.CrashlyticsReporter
import com.norrivia.link.DynamicLinkManager
import com.norrivia.link.appsflyer.AppsFlyerLinkMapper
import com.norrivia.link.appsflyer.AppsFlyerShareViewModel
import com.norrivia.link.utm.UtmParamsProvider
import com.norrivia.link.utm.UtmPreferencesManager
import com.norrivia.multiplatform.data.core.wiki.di.WikiContainer
import com.norrivia.multiplatform.data.gaming.offer.di.IxvaZoContainer
import com.norrivia.wiki.feature.model.WikiArgsData
import analytics.AnalyticsEventsDao
import analytics.wiring.AnalyticsManager
import analytics3.MetricsLocalCache
import analytics4.SessionScreenVisitTracker
import analytics.session.SessionEventsUploader
import analytics.session.SessionTracker
import analytics.session.SessionTracker2
import showall.CasinoFragment
import showall.ShowAllViewModel
import gamedetails.showall.AppBarMapper
import gamedetails.showall.ScreenOpenDataMapper
import gamedetails.showall.ShowAllMapper
import gamedetails.viewmodel.GameDetailsViewModel
import gamedetails.viewmodel.GameDetailsViewModelHost
import localization3.TextFormatter
import app.appsflyer.AppsFlyerConfigProvider

/** Creates the instance for the dependency definition selected by [kind]. */
class DefinitionFactory(
    private val kind: Int,
) : Function2<DiScope, ParametersHolder, Any> {
    /**
     * The kind is fixed at construction, and each invoke call resolves every dependency from the
     * scope again. Only 0 through 28 have their own branches, so a negative or larger kind falls
     * to the else branch and tries to build a CouponSession.
     */
    override fun invoke(scope: DiScope, params: ParametersHolder): Any = when (kind) {
        0 -> {
            // The holder is resolved first, and its database then supplies the event DAO that the
            // Room-backed storage wraps.
            val holder: AnalyticsDatabaseHolder = scope.get(AnalyticsDatabaseHolder::class)
            RoomPersistentEventStorage(holder.database.analyticsEventDao())
        }
        // Besides its other collaborators, the uploader needs SessionTracker2 and SessionTracker,
        // which are the types that kinds 2 and 3 build. Koin resolves them when this branch runs,
        // so they must be registered in the same scope chain.
        1 -> SessionEventsUploader(
            sessionEventsInteractor = scope.get(SessionTracker2::class),
            databaseRepository = scope.get(AnalyticsEventsDao::class),
            configProvider = scope.get(ConfigProvider::class),
            userProvider = scope.get(UserProvider::class),
            analyticsDataProvider = scope.get(MetricsLocalCache::class),
            restManager = scope.get(RemoteConfigDataSource::class),
            manager = scope.get(SessionTracker::class),
            eventLogger = scope.get(CrashlyticsReporter::class),
        )
        // Both SessionTracker2 and SessionEventsUploader request a SessionTracker, so the tracker
        // has to be resolvable before either of them is built.
        2 -> SessionTracker2(
            dataProvider = scope.get(MetricsLocalCache::class),
            userProvider = scope.get(UserProvider::class),
            manager = scope.get(SessionTracker::class),
            utmParamsInteractor = scope.get(SessionStorage::class),
            locationRx = scope.get(LocationProvider::class),
        )
        // The tracker wraps an AnalyticsEventsDao, the type that kind 4 constructs from the app
        // database.
        3 -> SessionTracker(scope.get(AnalyticsEventsDao::class))
        // The events DAO comes from the app database that the NorriviaDatabaseHolder holds.
        4 -> AnalyticsEventsDao(scope.get<NorriviaDatabaseHolder>(NorriviaDatabaseHolder::class).database.analyticsDao())
        5 -> RemoteConfigDataSource(scope.get(NetworkClientFactory::class), scope.get(Gson::class))
        6 -> InstallationIdPreferencesManager(scope.get(Context::class), scope.get(Gson::class))
        7 -> AnalyticsPreferenceManager(scope.get(Context::class), scope.get(Gson::class))
        8 -> SessionScreenVisitTracker(scope.get(Gson::class), scope.get(AnalyticsManager::class))
        9 -> {
            // The caller must pass a CasinoFragment as parameter 0, and a missing parameter or one
            // of another type makes this line throw.
            val fragment: CasinoFragment = params[0]
            // If the fragment has no arguments bundle or no "args_data" entry, error throws
            // IllegalStateException. If the entry is a Parcelable of another type, the cast throws
            // ClassCastException.
            val data = (fragment.arguments?.getParcelable<Parcelable>("args_data")
                ?: error("Fragment args missing.")) as ShowAllArgsData
            // The arguments are positional, so their order has to match the ShowAllViewModel
            // constructor exactly.
            ShowAllViewModel(
                data,
                scope.get(GameSectionLoader::class),
                scope.get(LoadMoreGamesUseCase::class),
                scope.get(CheckLicenseAcceptedUseCase::class),
                scope.get(GamesRepositoryHolder::class),
                scope.get(AppBarMapper::class),
                scope.get(ShowAllMapper::class),
                scope.get(ScreenOpenDataMapper::class),
                scope.get(GamingClickTracker::class),
                scope.get(ConfigProvider::class),
                scope.get(UserProvider::class),
            )
        }
        // The mapper gets its text, game-item and error mappers here, and ShowAllViewModel then
        // requests a ShowAllMapper from the scope.
        10 -> ShowAllMapper(
            scope.get(TextFormatter::class),
            scope.get(GameItemMapper::class),
            scope.get(IxvaZoErrorMapper::class),
        )
        // Kinds 11, 12, 13 and 15 each read gamingRepository from the IxvaZoContainer at
        // creation time.
        11 -> GameSectionLoader(scope.get<IxvaZoContainer>(IxvaZoContainer::class).gamingRepository)
        12 -> LoadMoreGamesUseCase(scope.get<IxvaZoContainer>(IxvaZoContainer::class).gamingRepository)
        13 -> GamesRepositoryHolder(scope.get<IxvaZoContainer>(IxvaZoContainer::class).gamingRepository)
        // This branch returns whatever SessionManager is bound under sessionQualifier instead of a
        // new object, and kind 18 does the same.
        14 -> scope.get(SessionManager::class, qualifier = CommonQualifiers.sessionQualifier)
        15 -> OddsFormatter(scope.get<IxvaZoContainer>(IxvaZoContainer::class).gamingRepository)
        16 -> {
            // This follows the same pattern as kind 9, but parameter 0 must be a
            // GameDetailsViewModelHost and the bundle entry must be a GameDetailsArgsData.
            val fragment: GameDetailsViewModelHost = params[0]
            val data = (fragment.arguments?.getParcelable<Parcelable>("args_data")
                ?: error("Fragment args missing.")) as GameDetailsArgsData
            // The OddsFormatter requested here is the type that kind 15 builds from the gaming
            // repository.
            GameDetailsViewModel(
                data,
                scope.get(OddsFormatter::class),
                scope.get(CheckLicenseAcceptedUseCase::class),
                scope.get(GameDetailsLocalizer::class),
                scope.get(ReceiptMapper::class),
                scope.get(TicketMapper::class),
                scope.get(BettingService::class),
                scope.get(ConfigProvider::class),
                scope.get(UserProvider::class),
            )
        }
        // GameDetailsLocalizer is built from the same TextFormatter and IxvaZoErrorMapper types
        // that ShowAllMapper uses, with GameDetailsMapper in the middle slot.
        17 -> GameDetailsLocalizer(
            scope.get(TextFormatter::class),
            scope.get(GameDetailsMapper::class),
            scope.get(IxvaZoErrorMapper::class),
        )
        18 -> scope.get(SessionManager::class, qualifier = CommonQualifiers.sessionQualifier)
        19 -> DynamicLinkManager(scope.get(Context::class), scope.get(Gson::class))
        // This interceptor needs no dependencies, yet kinds 21 and 22 both request one from the
        // scope, so whether they share one instance depends on how the definition is registered.
        20 -> AppsFlyerHeaderInterceptor()
        21 -> AppsFlyerLinkService(
            scope.get(NetworkClientFactory::class),
            scope.get(AppsFlyerHeaderInterceptor::class),
            scope.get(Gson::class),
        )
        // The handler draws on the link pieces built by other kinds: the dynamic link manager
        // (19), the AppsFlyer link service (21), the link mapper (24) and the UTM provider (26).
        22 -> DeepLinkHandler(
            scope.get(Context::class),
            scope.get(RxSchedulers::class),
            scope.get(AppsFlyerConfigProvider::class),
            scope.get(AppsFlyerLinkService::class),
            scope.get(AppsFlyerHeaderInterceptor::class),
            scope.get(AppsFlyerLinkMapper::class),
            scope.get(UtmParamsProvider::class),
            scope.get(DynamicLinkManager::class),
        )
        23 -> AppsFlyerShareViewModel(
            scope.get(Context::class),
            scope.get(RxSchedulers::class),
            scope.get(TextFormatter::class),
            scope.get(Gson::class),
            scope.get(AppsFlyerConfigProvider::class),
        )
        24 -> AppsFlyerLinkMapper(
            scope.get(Context::class),
            scope.get(Gson::class),
            scope.get(AppsFlyerLinkService::class),
        )
        25 -> UtmPreferencesManager(scope.get(Context::class), scope.get(Gson::class))
        // The provider reads UTM values through the UtmPreferencesManager that kind 25 builds from
        // Context and Gson.
        26 -> UtmParamsProvider(scope.get(UtmPreferencesManager::class))
        27 -> WikiContainer(null)
        28 -> {
            // The container is resolved once, and CheckoutTracker receives a bound reference to
            // its updateApiConfiguration. Every later call through that reference therefore goes
            // to this particular container instance.
            val container: WikiContainer = scope.get(WikiContainer::class)
            CheckoutTracker(
                scope.get(ApiConfigProvider::class),
                container::updateApiConfiguration,
            )
        }
        else -> {
            // Kind 29 and every other kind outside 0 to 28 reach this branch, so the caller must
            // pass a CouponScope as parameter 0 or the call fails here.
            val fragment: CouponScope = params[0]
            // A missing bundle or key throws "Fragment args missing.", and an entry that is not a
            // WikiArgsData throws at the cast.
            val data = (fragment.arguments?.getParcelable<Parcelable>("args_data")
                ?: error("Fragment args missing.")) as WikiArgsData
            // The getWikiPageUseCase property is read once when the session is created, and the
            // reified get resolves WikiContainer without an explicit class argument.
            CouponSession(
                data,
                scope.get(ThemedLocalizationProvider::class),
                scope.get<WikiContainer>().getWikiPageUseCase,
                scope.get(ApiConfigProvider::class),
            )
        }
    }
}
