/*
 * View model state for the home screen that resolves its services lazily through Koin and, at
 * construction, turns three use-case results into StateFlows shared in the given scope. Each
 * StateFlow starts from a placeholder value: a loading SectionResult for recently played, and an
 * empty list for banners and for quick links. Its upstream runs only while it has subscribers. The
 * banner and quick link placements are chosen by the configured country type. The services, flows
 * and mutable fields are public so that other code, such as the sections combiner, can read and
 * update them.
 */
package app.home.events

import app.feature.banner.BannerUseCaseDependencies
import bingo.list.BingoListRepositoryHolder
import com.norrivia.banner.domain.model.BannerLocation
import com.norrivia.core.model.CountryType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.quicklink.domain.model.QuickLinkLocation
import app.common.CountryConfig
import injection.appKoin
import app.flow.GamingRepositoryHolder
import app.flow.SectionsDependencies
import jackpot.JackpotData
import prisatia.ConfigProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.dispatch.FlowBuffer
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import banner.filter.BannerFilterContext
import h9.GamesSectionDependencies
import quicklinks.QuickLinksUseCase
import sectionstate.SectionLoading
import sectionstate.SectionResult
import app.gaming.offer.PopularTrendingSectionSource
import app.search.SearchDependencies
import winners.WinnersState
import recentgames.RecentGamesSectionLoader

internal class HomeViewModel2(
    scope: CoroutineScope,
) : KoinComponent {
    /**
     * The field starts null and is not assigned anywhere in this class.
     */
    @JvmField
    var currentSection: Section? = null

    @JvmField
    var winnersState: WinnersState? = null

    /**
     * Each service is resolved by inject on first access through getKoin, not when the object is
     * constructed.
     */
    val userSession by inject<SectionsDependencies>()
    val promotionService by inject<BannerFilterContext>()
    val prisatiaService by inject<ConfigProvider>()
    val testGamesService by inject<GamingRepositoryHolder>()
    val winnersService by inject<SearchDependencies>()
    val gamesService by inject<GamesSectionDependencies>()
    val recentlyPlayedService by inject<PopularTrendingSectionSource>()
    val sectionLoader by inject<RecentGamesSectionLoader>()

    val recentlyPlayedFlow: StateFlow<Any?>

    val bannersFlow: StateFlow<Any?>

    val quickLinksFlow: StateFlow<Any?>

    @JvmField
    var pageState: JackpotData

    init {
        // These dependencies are needed only to build the flows, so they are local delegates that
        // are resolved inside init.
        val bannerUseCase by inject<BannerUseCaseDependencies>()
        val quickLinksUseCase by inject<QuickLinksUseCase>()
        val bingoRepository by inject<BingoListRepositoryHolder>()
        val countryConfig by inject<CountryConfig>()

        // Until the ticket flow first emits, subscribers see a loading SectionResult.
        // WhileSubscribed stops the upstream once no collector remains.
        recentlyPlayedFlow = FlowBuffer(bingoRepository.recentBoughtTickets(), 9)
            .stateIn(scope, SharingStarted.WhileSubscribed(), SectionResult(SectionLoading()))

        // The dice brand has its own banner and quick link placements
        val bannerLocation = if (countryConfig.countryType == CountryType.NAPOLEON_DICE) {
            BannerLocation.DICE_HOME
        } else {
            BannerLocation.GAMES_HOME
        }
        // Subscribers see an empty list until banners first arrive.
        bannersFlow = bannerUseCase.getBanners(bannerLocation)
            .stateIn(scope, SharingStarted.WhileSubscribed(), emptyList<Any?>())

        // This uses the same country check as the banners, so the banner and quick link placements
        // always switch together.
        val quickLinkLocation = if (countryConfig.countryType == CountryType.NAPOLEON_DICE) {
            QuickLinkLocation.DICE_HOME
        } else {
            QuickLinkLocation.GAMES_HOME
        }
        quickLinksFlow = quickLinksUseCase.getQuickLinks(quickLinkLocation)
            .stateIn(scope, SharingStarted.WhileSubscribed(), emptyList<Any?>())

        pageState = JackpotData.EMPTY
    }

    /**
     * Every inject delegate in this class resolves through the Koin instance returned here.
     */
    override fun getKoin(): Koin = appKoin()
}
