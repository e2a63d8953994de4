package app.home.events

import app.bingo.state.BingoRepositoryImpl
import app.dispatch.JackpotSseErrorHandler
import app.flow.loadSectionsHome
import app.user.AppUser
import casino.CasinoUser
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections
import common.result.BingoProvider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import org.koin.core.component.get
import provider.SplashSessionStore
import app.dispatch.MappingCollector
import app.flow.GamingRepositoryHolder
import app.gaming.offer.PopularTrendingSectionSource
import bingo.list.BingoListRepositoryHolder
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import com.norrivia.multiplatform.data.gaming.offer.domain.model.prisatia.Jackpot
import continuation.observeJackpots
import h9.GamesSectionDependencies
import h9.popularGamesSectionFlow
import h9.trendingGamesSectionFlow
import jackpot.JackpotData
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import prisatia.PrisatiaConfigProvider
import timber.log.Timber

/** The bingo rooms (the repository's room flow, as the bingo list reads it); the home keeps the first three. */
internal fun BingoListRepositoryHolder.recentBoughtTickets(): Flow<Any?> =
    (bingoRepository as BingoRepositoryImpl).createStateHolder()

/** The home jackpot section's jackpots with their pots' live state, as the jackpot hub observes a section's. */
internal fun PrisatiaConfigProvider.observePrisatia(prisatia: List<Jackpot>): Flow<Any?> =
    repository.observeJackpots(prisatia, emptyList()).map { JackpotData(it) }

/**
 * The popular games section. Its data source (ObservePopularTrendingDataSourceUseCase: the feature flag that
 * TransformingCollector kind 14 maps) has no source, so no data source is set and no games come.
 */
internal fun GamesSectionDependencies.OfferGamesFlow(locale: String, vertical: Vertical, section: Section): Flow<Any?> =
    popularGamesSectionFlow(emptyFlow(), locale, vertical, section)

/** The trending games section, on the same data source as the popular one (none). */
internal fun PopularTrendingSectionSource.OfferGamesFlow(locale: String, vertical: Vertical, section: Section): Flow<Any?> =
    GamesSectionDependencies(observePopularTrendingDataSourceUseCase, gamingRepository)
        .trendingGamesSectionFlow(emptyFlow(), locale, vertical, section)

/**
 * The test games section's context for a test user (one of the config's test user ids): the test games' first page
 * as MappingCollector kind 12 maps it. Anyone else gets none (null), which the sections list leaves out.
 */
@Suppress("UNCHECKED_CAST")
internal fun GamingRepositoryHolder.testGames(locale: String, userId: String?, testUserIds: List<*>): Flow<Any?> =
    if (userId != null && testUserIds.any { it == userId }) {
        flow { (gamingRepository.getTestGames(locale, null, Vertical.HOME) as Flow<Any?>).collect(MappingCollector(this, 12)) }
    } else {
        flowOf(null)
    }

/** The jackpot section's start value: the view model's last jackpots (JackpotUpdater keeps them). */
internal class JackpotCollector(
    private val viewModel: HomeViewModel2,
    @Suppress("unused") private val completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(viewModel.pageState)
    }
}

/** The winners section's start value: the view model's last winners (WinnersUpdater keeps them), none at first. */
internal class WinnersCollector(
    private val viewModel: HomeViewModel2,
    @Suppress("unused") private val completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(viewModel.winnersState)
    }
}

/** The popular games section's start value: none (no step keeps its games), so the list goes on without it. */
internal class PopularGamesCollector(
    @Suppress("unused") private val kind: Int,
    @Suppress("unused") private val completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(null)
    }
}

/** The trending games section's start value: none, as for the popular games. */
internal typealias TrendingGamesCollector = PopularGamesCollector

/**
 * The catch step of the home's section flows ([section]: 0 recently played, 1 jackpots, 2 winners, 3 popular,
 * 4 trending games): the failure is logged and the section keeps the value it has.
 */
internal class BackoffPolicy2(
    @Suppress("unused") private val kind: Int,
    private val section: Int,
    @Suppress("unused") private val completion: Any?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        Timber.e(error, "Home section %d failed", section)
    }
}

/** The ten-value step that builds the home's section items. */
internal typealias HomeSectionsTransform = SectionItemsBuilder

/** The caller's continuation under the name the Java lambda frames take it by. */
private fun frameContinuation(continuation: Continuation<Any?>): Lr.a_2<Any?> = object : Lr.a_2<Any?> {
    override val context: CoroutineContext
        get() = continuation.context

    override fun resumeWith(result: Result<Any?>) {
        continuation.resumeWith(result)
    }
}

/** Runs the Java step [frame] (a suspend lambda over one value, as SelectedSectionUpdater) for each value. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Flow<T>.onEach(frame: Function2<*, *, *>): Flow<T> = transform<T, T> { value ->
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        (frame as Function2<Any?, Any?, Any?>).invoke(value, frameContinuation(continuation))
    }
    emit(value)
}

/** The latest values of ten flows, handed to the ten-value Java step [transform] (as SectionItemsBuilder). */
internal fun combine(
    flow1: Flow<Any?>,
    flow2: Flow<Any?>,
    flow3: Flow<Any?>,
    flow4: Flow<Any?>,
    flow5: Flow<Any?>,
    flow6: Flow<Any?>,
    flow7: Flow<Any?>,
    flow8: Flow<Any?>,
    flow9: Flow<Any?>,
    flow10: Flow<Any?>,
    transform: Ur.b_2,
): Flow<Any?> = kotlinx.coroutines.flow.combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8, flow9, flow10)) { values ->
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        transform.a(values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8], values[9],
            frameContinuation(continuation))
    }
}

/**
 * The home content for [user]: the home's sections in the user's language for its audience, on the sections
 * experiment and audience as the casino lobby reads them (loadSectionsHome; MappingCollector kind 14 fails on a failed answer),
 * each with its own data (HomeSectionsCombiner, on the app config's test users), mapped by loadHomeSections.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun HomeViewModel.sectionsContent(user: CasinoUser, isGameDetailsOpen: Boolean): Flow<SectionsHolder> = flow {
    val loader = sectionsLoader
    val appConfig = loader.get<SplashSessionStore>().observeAppConfig().first()
    val isPartOfExperiment = loader.userSession.isPartOfSectionsExperimentUseCase.observeExperimentEnabled().first()
    // A guest has no user id, as the guest banner reads it.
    val userId = user.id.takeUnless { user.isGuest }
    val appUser = AppUser(!user.isGuest, userId, null, null, null, user.balance, null, false)
    val sections = flow<Any?> {
        loadSectionsHome(loader.userSession, MappingCollector(this, 14), isPartOfExperiment, user.language, user.isAnonymous)
    }
    emitAll(
        sections
            .transformLatest<Any?, Any?> { value ->
                HomeSectionsCombiner(value as Sections, loader, userId, user.language, flowOf(value), appConfig.testUserIds)
            }
            .catch(JackpotSseErrorHandler(3))
            .map { result -> loadHomeSections(appConfig, appUser, isGameDetailsOpen, result as BingoProvider<*>) },
    )
}
