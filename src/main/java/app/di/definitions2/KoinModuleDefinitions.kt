/*
 * Builds app objects for Koin: one class holds many definition bodies, and the integer id given at
 * construction picks which body invoke runs. Koin calls invoke with the resolving scope and the
 * definition parameters, matching its Scope.(ParametersHolder) -> T shape, so an instance can
 * stand in as a definition lambda. Each branch casts the two arguments, pulls its dependencies
 * from the scope and calls a constructor, so every invoke returns a new object. The scope must
 * already hold a definition for every type a branch asks for. Ids outside 0 to 28 fall through to
 * the notification preference manager.
 */
package app.di.definitions2

import org.koin.core.scope.Scope as DiScope
import app.prisatia.PrisatiaMapper
import app.prisatia.ContentRepository
import app.prisatia.ContentMapper
import app.prisatia.JackpotTitlePresenter
import app.prisatia.ContentSorter
import com.google.gson.Gson
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import com.norrivia.notifications.pref.NotificationPreferenceManager
import com.norrivia.notifications.pref.NotificationPreferenceMigrationManager
import kotlin.jvm.internal.Lambda
import localization3.TextFormatter
import recentwinners.LocalizedFormatter
import prisatia.PrisatiaRepository
import prisatia.PrisatiaConfigProvider as ConfigProvider
import app.launchgame2.GsonProvider
import talbemex.TalbeMexDeps
import app.search.SearchDependencies
import section.CacheLayer
import section.CacheEvictionPolicy
import app.casino.gamemapper.GameItemMapper
import casino.offer.IxvaZoErrorMapper
import org.koin.core.parameter.ParametersHolder
import casino.analytics.tracking.GamingClickTracker
import app.emptystate.MultiplexedHandler
import app.ui2.BingoPagerAdapter
import app.ui2.BingoLegendViewModel
import app.bingo.pager.BingoGameTypeMapper
import app.bingo2.BingoRepositoryHolder
import app.bingo.format.BingoGameListMapper
import app.bingo.BingoListAdapter
import app.casino.mapper2.QuaveRaAppBarMapper
import app.notifications2.NotificationPreferenceStore
import app.notifications3.NotificationPoster
import app.notifications3.NotificationTokenStore
import network.rest.DateAwareGsonRestClient
import app.network2.NotificationApiClient
import app.data.provider.DataProviderHolder
import notifications6.NotificationTokenSyncController
import notifications.AnalyticsTracker
import notifications.NotificationService
import tokenprovider.NotificationTokenProvider
import org.bouncycastle.crypto.engines.a_2
import localization.LocalizationManager

/**
 * Koin definition lambdas sharing one class; [id] selects which definition is built.
 */
class KoinModuleDefinitions(
    arity: Int,
    val id: Int,
) : Lambda<Any?>(arity),
    Function2<Any, Any, Any?> {

    /**
     * Koin passes the scope as p1 and the ParametersHolder as p2. An argument of the wrong type
     * fails the cast with ClassCastException before any lookup runs. The when is keyed on id
     * alone, so one instance always yields the same kind of object: id 2, for example, always
     * returns a GsonProvider wrapping the scope's Gson.
     */
    override operator fun invoke(p1: Any, p2: Any): Any? = when (this.id) {
        0 -> {
            // Every branch starts with these two casts. Its lookups pass a null qualifier and null
            // parameters, so Koin resolves the unqualified definition of each type.
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            val textFormatter = scope.get<TextFormatter>(null, null)
            // The formatter is resolved first, then passed to the constructor together with the
            // fixed value 1 as given.
            LocalizedFormatter(textFormatter, 1)
        }

        1 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            val repository = scope.get<PrisatiaRepository>(null, null)
            // ConfigProvider is the import alias of PrisatiaConfigProvider, built here over the
            // repository taken from the scope.
            ConfigProvider(repository)
        }

        2 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            val gson = scope.get<Gson>(null, null)
            GsonProvider(gson)
        }

        3 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            val repository = scope.get<GamingRepository>(null, null)
            // GamingRepository is resolved before TalbeMexDeps; the same scope serves both
            // lookups.
            SearchDependencies(repository, scope.get<TalbeMexDeps>(null, null))
        }

        4 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            CacheLayer(scope.get<TextFormatter>(null, null), 1)
        }

        5 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            // With no type argument, each scope.get infers its type from the matching constructor
            // parameter. These two lookups therefore ask for whatever types CacheEvictionPolicy
            // declares, in argument order.
            CacheEvictionPolicy(scope.get(null, null), scope.get(null, null))
        }

        6 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            GameItemMapper(scope.get(null, null), 1)
        }

        7 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            IxvaZoErrorMapper(scope.get(null, null), 1)
        }

        8 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            // The eight lookups run left to right in argument order. If the scope cannot supply
            // any one of them, Koin throws and no PrisatiaMapper is built.
            PrisatiaMapper(
                scope.get(null, null),
                scope.get(null, null),
                scope.get(null, null),
                scope.get(null, null),
                scope.get(null, null),
                scope.get(null, null),
                scope.get(null, null),
                scope.get(null, null)
            )
        }

        9 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            ContentRepository(scope.get(null, null), 0)
        }

        10 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            ContentMapper(scope.get(null, null), 0)
        }

        11 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            JackpotTitlePresenter(scope.get(null, null), scope.get(null, null))
        }

        12 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            ContentSorter(scope.get(null, null), 0)
        }

        13 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            GamingClickTracker(scope.get(null, null), scope.get(null, null))
        }

        14 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            BingoGameTypeMapper(scope.get(null, null), 0)
        }

        15 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            BingoPagerAdapter(scope.get(null, null), scope.get(null, null))
        }

        16 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            // This is a single lookup, so the holder's one constructor parameter alone fixes which
            // type is resolved.
            BingoRepositoryHolder(scope.get(null, null))
        }

        17 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            BingoLegendViewModel(scope.get(null, null), scope.get(null, null), scope.get(null, null))
        }

        18 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            BingoGameListMapper(scope.get(null, null), scope.get(null, null))
        }

        19 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            BingoListAdapter(scope.get(null, null))
        }

        20 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            QuaveRaAppBarMapper(scope.get(null, null), scope.get(null, null), scope.get(null, null))
        }

        21 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            // Here the type argument is written out rather than inferred from the constructor.
            MultiplexedHandler(scope.get<LocalizationManager>(null, null))
        }

        22 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            val preferenceManager = scope.get<NotificationPreferenceManager>(null, null)
            // Resolved but not passed on; only the preference manager is used.
            scope.get<NotificationPreferenceMigrationManager>(null, null)
            NotificationPreferenceStore(preferenceManager)
        }

        23 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            NotificationPoster(scope.get(null, null))
        }

        24 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            NotificationTokenStore(scope.get(null, null), scope.get(null, null))
        }

        25 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            // The nine dependencies resolve in argument order. Branch 27 asks the scope for this
            // controller, so a failure in this definition makes that branch fail too.
            NotificationTokenSyncController(
                scope.get(null, null),
                scope.get(null, null),
                scope.get(null, null),
                scope.get(null, null),
                scope.get(null, null),
                scope.get(null, null),
                scope.get(null, null),
                scope.get(null, null),
                scope.get(null, null),
            )
        }

        26 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            AnalyticsTracker(scope.get(null, null), scope.get(null, null))
        }

        27 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            // These lookups run before construction. Any type here that the scope cannot supply
            // throws before NotificationService is created.
            scope.get<DateAwareGsonRestClient>(null, null)
            scope.get<NotificationPreferenceStore>(null, null)
            // The token provider is kept in a local because it is handed to a_2.t and then passed
            // as the third constructor argument, so both receive the same resolved instance.
            val tokenProvider = scope.get<NotificationTokenProvider>(null, null)
            scope.get<NotificationApiClient>(null, null)
            scope.get<NotificationTokenSyncController>(null, null)
            a_2.t(tokenProvider)
            // The other four arguments resolve by the constructor's declared parameter types, in
            // order.
            NotificationService(scope.get(null, null), scope.get(null, null), tokenProvider, scope.get(null, null), scope.get(null, null))
        }

        28 -> {
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            DataProviderHolder(scope.get(null, null))
        }

        else -> {
            // This is the fallback for every id other than 0 through 28, including negatives. Both
            // 29 and -1, for example, land here.
            val scope = p1 as DiScope
            val parameters = p2 as ParametersHolder
            // Branch 22 asks the scope for a NotificationPreferenceManager, so that branch relies
            // on this type being registered.
            NotificationPreferenceManager(scope.get(null, null), scope.get(null, null))
        }
    }
}
