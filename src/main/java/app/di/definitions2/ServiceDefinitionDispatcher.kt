/*
 * Builds dependency-injection instances for the casino features: each ServiceDefinitionDispatcher,
 * selected by its index, turns a Koin scope and a parameter holder into one object. Most branches
 * only pull collaborators out of the scope by class. The view-model and presenter branches also
 * take the first injected parameter as their fragment and read a parcelable from its arguments
 * through requireArgsData. Several branches request types that other branches build, such as
 * mappers, formatters, loggers and repositories, so those lookups succeed only when matching
 * definitions exist in the same container. The dispatcher keeps no state between calls beyond the
 * fixed index.
 */
package app.di.definitions2

import analytics.wiring.AnalyticsManager
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import api.ApiHeaderFactory
import app.integration.UserInboxObservable as ApiHeaderProvider
import app.network.ApiClientFactory
import app.bingo.format.BingoAmountFormatter
import app.bingo.format.BingoGameListMapper
import bingo.list.BingoListFragment
import bingo.list.BingoListViewModel
import app.bingo.BingoRepository
import app.browser.ui.BrowserFragment
import analytics.casino.BingoAnalyticsEventLogger
import casino.analytics.tracking.GamingClickTracker as CasinoAnalyticsEventLogger
import app.casino.config.ConfigProvider as CasinoConfigProvider
import casino.analytics.tracking.GamingClickTracker
import app.network2.ClientSourceInterceptor
import com.google.gson.Gson
import com.norrivia.casino.data.freetoplay.spin.source.local.SpinPreferenceManager
import com.norrivia.casino.domain.bottomnavigation.model.NapoleonBottomNotificationArgsData
import com.norrivia.casino.feature.bingo.list.model.BingoListArgsData
import com.norrivia.casino.feature.deprecatedfreetoplay.model.FreeToPlayGameArgsData
import com.norrivia.casino.feature.freetoplay.model.FreeToPlayArgsData
import com.norrivia.casino.feature.superprono.model.SuperPronoArgsData
import com.norrivia.core.rest.AuthenticationType
import app.core.concurrency.RxSchedulers
import configdata.CasinoConfigProviderImpl
import countryconfig.CasinoCountryConfig
import ha.FreeToPlayFragment
import ha.FreeToPlayPresenter as FreeToPlayGamePresenter
import ia.FreeToPlayMapper as FreeToPlayGameMapper
import app.freetoplay.FreeToPlayGameFragment
import app.freetoplay.FreeToPlayPresenter
import app.freetoplay.api.FreeToPlayRepository
import freetoplay.FreeToPlayManager
import app.freetoplay.mapper.FreeToPlayMapper
import freetoplaystate.FreeToPlayStateProvider
import gallery.GalleryFragment
import gallery.GalleryViewModel
import gallerymapper.GalleryMapper
import geofence.GeofenceManager
import interceptor.BearerAuthInterceptor
import casino.interceptor.CasinoLanguageInterceptor
import interceptor.GuestAuthInterceptor
import app.jackpot.JackpotFeedsDataSource
import links.LinkResolver
import localization3.TextFormatter
import pelvonor.dialog.PelvoNorDialogViewModel
import napoleonmapper.AppBarMapper
import napoleonmapper.ThemeMapper
import app.integration.NetworkClientFactory
import app.integration.NetworkClients
import org.bouncycastle.crypto.engines.a_2
import org.koin.core.parameter.ParametersHolder
import preferences.AppPreferences
import app.profile2.ProfileUiMapper
import app.casino.config.ConfigProvider
import providers.UserProvider
import org.koin.core.scope.Scope as DiScope
import solravio.SolraVioLocalSource
import solravio.SolraVioRemoteSource
import solravio.SolraVioRepository
import provider.FreeToPlayStateProvider as SolraVioStateProvider
import survey.ActiveSurveyFlow
import survey.ActiveSurveyHolder
import support.CheckActiveSurveyUseCase
import app.theme3.ThemeResolver

// Reads the "args_data" parcelable from fragment arguments, failing when it is absent.
private inline fun <reified T : Parcelable> Bundle?.requireArgsData(): T {
    // A null bundle also yields null here, so a fragment created without any arguments fails in
    // the same way as one whose arguments lack the key.
    val parcelable = this?.getParcelable<Parcelable>("args_data")
    // The cast to the reified T is checked at runtime, so a parcelable of another type stored
    // under the key throws ClassCastException instead of returning a wrong object.
    return checkNotNull(parcelable) { "Fragment args missing." } as T
}

/**
 * Implements Function2 so an instance can stand where a Koin definition lambda is expected; index
 * is fixed at construction and decides, on every call, which branch of invoke runs.
 */
class ServiceDefinitionDispatcher(@JvmField val index: Int) : Function2<DiScope, ParametersHolder, Any?> {
    /**
     * Indices 0 through 28 each map to one type; any other index, including 29 and negative
     * values, falls to the else branch and builds ActiveSurveyFlow. Each scope.get with a class
     * key throws if the container has no definition for that class.
     */
    override fun invoke(scope: DiScope, parameters: ParametersHolder): Any? = when(index) {
        // The parameter named okHttpClientProvider receives NetworkClients here, whereas indices 1
        // and 2 pass NetworkClientFactory instead.
        0 -> JackpotFeedsDataSource(
            okHttpClientProvider = scope.get(NetworkClients::class),
            configProvider = scope.get(
                CasinoConfigProvider::class
            ),
            gson = scope.get(
                Gson::class
            )
        )
        1 -> ApiClientFactory(
            networkClientFactory = scope.get(NetworkClientFactory::class),
            gson = scope.get(
                Gson::class
            ),
            clientSourceInterceptor = scope.get(
                ClientSourceInterceptor::class
            )
        )
        2 -> FreeToPlayRepository(
            okHttpClientProvider = scope.get(NetworkClientFactory::class),
            gson = scope.get(
                Gson::class
            )
        )
        // Depends on the SpinPreferenceManager and FreeToPlayRepository that this dispatcher
        // builds at indices 4 and 2. CasinoConfigProvider is an import alias of the same
        // ConfigProvider class that later branches request by its own name.
        3 -> FreeToPlayManager(
            casinoApiConfigProvider = scope.get(
                CasinoConfigProvider::class
            ),
            casinoApiUserProvider = scope.get(
                UserProvider::class
            ),
            preferenceManager = scope.get(
                SpinPreferenceManager::class
            ),
            freeToPlayRestManager = scope.get(
                FreeToPlayRepository::class
            )
        )
        // Needs an Android Context bound in the scope, so resolution fails in a container that has
        // not registered one.
        4 -> SpinPreferenceManager(
            context = scope.get(Context::class),
            gson = scope.get(
                Gson::class
            )
        )
        // The interceptor type is chosen from configuration each time this definition is resolved.
        // The config provider must be a CasinoConfigProviderImpl and its config a
        // CasinoCountryConfig, otherwise these casts throw ClassCastException.
        5 -> {
            val authenticationType = ((scope.get<CasinoConfigProvider>(CasinoConfigProvider::class) as CasinoConfigProviderImpl).config as CasinoCountryConfig).authenticationType
            when(authenticationType) {
                // Only BEARER selects BearerAuthInterceptor; every other authentication type falls
                // through to GuestAuthInterceptor.
                AuthenticationType.BEARER -> BearerAuthInterceptor()
                else -> GuestAuthInterceptor()
            }
        }
        // Takes no dependencies, so each call just returns a new CasinoLanguageInterceptor.
        6 -> CasinoLanguageInterceptor()
        // This FreeToPlayStateProvider comes from the freetoplaystate package and is a separate
        // import from SolraVioStateProvider, which the SolraVio branches below request.
        7 -> FreeToPlayStateProvider(
            userProvider = scope.get(
                UserProvider::class
            ),
            configProvider = scope.get(
                ConfigProvider::class
            )
        )
        8 -> GeofenceManager(
            localizationManager = scope.get(
                TextFormatter::class
            )
        )
        // This is app.freetoplay.mapper.FreeToPlayMapper, the mapper requested by the presenter at
        // index 12. The mapper at index 18 is a different class, imported under the alias
        // FreeToPlayGameMapper.
        9 -> FreeToPlayMapper(
            localizationManager = scope.get(
                TextFormatter::class
            )
        )
        10 -> LinkResolver()
        // Expects the BingoListFragment as parameter 0, and its arguments must carry
        // BingoListArgsData under args_data, so resolving before the fragment's arguments are set
        // throws. The mapper and both analytics loggers it requests are the types built at indices
        // 27, 25 and 24.
        11 -> BingoListViewModel(
            argsData = parameters.get<BingoListFragment>(0, BingoListFragment::class).arguments.requireArgsData<BingoListArgsData>(),
            userProvider = scope.get(
                UserProvider::class
            ),
            configProvider = scope.get(
                ConfigProvider::class
            ),
            mapper = scope.get(
                BingoGameListMapper::class
            ),
            repository = scope.get(
                BingoRepository::class
            ),
            bingoAnalyticsEventLogger = scope.get(
                BingoAnalyticsEventLogger::class
            ),
            casinoAnalyticsEventLogger = scope.get(
                GamingClickTracker::class
            )
        )
        // Reads FreeToPlayArgsData from the FreeToPlayGameFragment passed as parameter 0, then
        // combines the mapper from index 9 with the repository from index 2.
        12 -> FreeToPlayPresenter(
            argsData = parameters.get<FreeToPlayGameFragment>(0, FreeToPlayGameFragment::class).arguments.requireArgsData<FreeToPlayArgsData>(),
            mapper = scope.get(
                FreeToPlayMapper::class
            ),
            configProvider = scope.get(
                ConfigProvider::class
            ),
            userProvider = scope.get(
                UserProvider::class
            ),
            freeToPlayRestManager = scope.get(
                FreeToPlayRepository::class
            )
        )
        // ApiHeaderProvider is an import alias for UserInboxObservable, so the messages count
        // comes from that type. Both mappers are the ones built at indices 14 and 15.
        13 -> PelvoNorDialogViewModel(
            appBarMapper = scope.get(AppBarMapper::class),
            contentMapper = scope.get(
                ThemeMapper::class
            ),
            userProvider = scope.get(
                UserProvider::class
            ),
            configProvider = scope.get(
                ConfigProvider::class
            ),
            messagesCountProvider = scope.get(
                ApiHeaderProvider::class
            )
        )
        14 -> AppBarMapper(
            textFormatter = scope.get(
                TextFormatter::class
            ),
            profileUiMapper = scope.get(
                ProfileUiMapper::class
            )
        )
        // ThemeMapper and BingoAmountFormatter both take ThemeResolver from the scope; the
        // formatter receives it under the name resProvider.
        15 -> ThemeMapper(
            textFormatter = scope.get(
                TextFormatter::class
            ),
            themeResolver = scope.get(
                ThemeResolver::class
            )
        )
        16 -> {
            // Resolves the dependencies, then fails: no instance is created here.
            parameters.get<BrowserFragment>(0, BrowserFragment::class).arguments.requireArgsData<SuperPronoArgsData>()
            scope.get<UserProvider>(UserProvider::class)
            a_2.t(scope.get<ApiHeaderFactory>(ApiHeaderFactory::class))
            throw NullPointerException()
        }
        // Uses the ha and ia classes through the aliases FreeToPlayGamePresenter and
        // FreeToPlayGameMapper. These differ from the app.freetoplay presenter and mapper at
        // indices 12 and 9: they read FreeToPlayGameArgsData from a FreeToPlayFragment, and unlike
        // index 12 no repository is passed.
        17 -> FreeToPlayGamePresenter(
            argsData = parameters.get<FreeToPlayFragment>(0, FreeToPlayFragment::class).arguments.requireArgsData<FreeToPlayGameArgsData>(),
            mapper = scope.get(
                FreeToPlayGameMapper::class
            ),
            configProvider = scope.get(
                ConfigProvider::class
            ),
            userProvider = scope.get(
                UserProvider::class
            )
        )
        18 -> FreeToPlayGameMapper(
            localizationManager = scope.get(
                TextFormatter::class
            )
        )
        // Reads NapoleonBottomNotificationArgsData from the GalleryFragment in parameter 0. It
        // combines the mapper from index 20 with both SolraVio sources from indices 22 and 23.
        19 -> GalleryViewModel(
            arguments = parameters.get<GalleryFragment>(0, GalleryFragment::class).arguments.requireArgsData<NapoleonBottomNotificationArgsData>(),
            galleryMapper = scope.get(
                GalleryMapper::class
            ),
            configProvider = scope.get(
                ConfigProvider::class
            ),
            solraVioLocalSource = scope.get(
                SolraVioLocalSource::class
            ),
            solraVioRemoteSource = scope.get(
                SolraVioRemoteSource::class
            ),
            userProvider = scope.get(
                UserProvider::class
            )
        )
        20 -> GalleryMapper(
            localizationManager = scope.get(
                TextFormatter::class
            )
        )
        // The repository and both social promo sources below share one SolraVioStateProvider
        // type as their state input.
        21 -> SolraVioRepository(
            freeToPlayStateProvider = scope.get(
                SolraVioStateProvider::class
            ),
            rxSchedulers = scope.get(
                RxSchedulers::class
            )
        )
        22 -> SolraVioLocalSource(
            stateProvider = scope.get(
                SolraVioStateProvider::class
            )
        )
        23 -> SolraVioRemoteSource(
            stateProvider = scope.get(
                SolraVioStateProvider::class
            )
        )
        // Builds the type imported both as GamingClickTracker and as CasinoAnalyticsEventLogger,
        // which is what index 11 requests under its unaliased name.
        24 -> CasinoAnalyticsEventLogger(
            analyticsManager = scope.get(AnalyticsManager::class),
            gson = scope.get(
                Gson::class
            )
        )
        // Same constructor shape as index 24, but a distinct class from the analytics.casino
        // package.
        25 -> BingoAnalyticsEventLogger(
            analyticsManager = scope.get(AnalyticsManager::class),
            gson = scope.get(
                Gson::class
            )
        )
        26 -> BingoAmountFormatter(
            localizationManager = scope.get(
                TextFormatter::class
            ),
            resProvider = scope.get(
                ThemeResolver::class
            )
        )
        // Its bingoGameMapper parameter receives the BingoAmountFormatter from index 26, which in
        // turn needs ThemeResolver. A missing ThemeResolver therefore breaks the whole chain up to
        // the bingo list view model at index 11.
        27 -> BingoGameListMapper(
            localizationManager = scope.get(
                TextFormatter::class
            ),
            bingoGameMapper = scope.get(
                BingoAmountFormatter::class
            )
        )
        // ActiveSurveyHolder here and ActiveSurveyFlow in the else branch are both built from the
        // same CheckActiveSurveyUseCase lookup. Index 28 is the last explicit case.
        28 -> ActiveSurveyHolder(
            checkActiveSurveyUseCase = scope.get(CheckActiveSurveyUseCase::class)
        )
        else -> ActiveSurveyFlow(
            checkActiveSurveyUseCase = scope.get(CheckActiveSurveyUseCase::class)
        )
    }
}
