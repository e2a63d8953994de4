/*
 * Builds one flow for each recognised home section and merges them with the view model's shared
 * flows into a single stream that is emitted into the calling collector. Each section flow is
 * wrapped with an onStart hook, a catch handler and, for three of the section types, an onEach
 * hook that writes results back into the view model. The flows are stored in an EnumMap keyed by
 * section type and then read back for the combine.
 */
package app.home.events

import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import java.util.EnumMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.dispatch.FlowBuffer
import app.dispatch.JackpotSseErrorHandler
import state.StateHolder

internal suspend fun FlowCollector<Any?>.HomeSectionsCombiner(
    sections: Sections,
    viewModel: HomeViewModel2,
    userId: String?,
    locale: String,
    baseFlow: Flow<Any?>,
    testUserIds: List<*>,
) {
    // Because flows are keyed by section type, a second section of the same type overwrites the
    // first, and a type with no entry is read back as null below.
    val sectionFlows = EnumMap<SectionType, Flow<Any?>>(SectionType::class.java)
    for (section in sections.items) {
        when (section.type) {
            SectionType.RECENTLY_PLAYED_GAMES -> {
                // Recently played games are only loaded for a signed-in user
                if (userId != null) {
                    sectionFlows[section.type] = StateHolder(3, SectionFetchCollector(viewModel, locale, section, null))
                        .onStart(SectionCollector(viewModel, null))
                        .catch(BackoffPolicy2(3, 0, null))
                        .onEach(SelectedSectionUpdater(viewModel, null))
                }
            }
            // A flow is added only when the section carries prisatia context; otherwise this slot
            // stays empty.
            SectionType.PRISATIA ->
                section.context?.prisatia?.let { prisatia ->
                    sectionFlows[section.type] = viewModel.prisatiaService.observePrisatia(prisatia)
                        .onStart(JackpotCollector(viewModel, null))
                        .catch(BackoffPolicy2(3, 1, null))
                        .onEach(JackpotUpdater(viewModel, null))
                }
            SectionType.WINNERS -> {
                sectionFlows[section.type] = viewModel.winnersService.winners(section, locale)
                    .onStart(WinnersCollector(viewModel, null))
                    .catch(BackoffPolicy2(3, 2, null))
                    .onEach(WinnersUpdater(viewModel, null))
            }
            // The popular and trending flows get no onEach hook, unlike the three section types
            // above.
            SectionType.POPULAR_GAMES -> {
                sectionFlows[section.type] = viewModel.gamesService
                    .OfferGamesFlow(locale, Vertical.HOME, section)
                    .onStart(PopularGamesCollector(2, null))
                    .catch(BackoffPolicy2(3, 3, null))
            }
            SectionType.TRENDING_GAMES -> {
                sectionFlows[section.type] = viewModel.recentlyPlayedService
                    .OfferGamesFlow(locale, Vertical.HOME, section)
                    .onStart(TrendingGamesCollector(2, null))
                    .catch(BackoffPolicy2(3, 4, null))
            }
            else -> Unit
        }
    }
    // The test games flow is built on every call, whatever sections are present.
    val testGamesFlow = viewModel.testGamesService.testGames(locale, userId, testUserIds)
    // combine emits nothing until each of its ten sources has emitted once. After that, any new
    // value from any source passes the latest set of values to HomeSectionsTransform.
    val combined = combine(
        baseFlow,
        viewModel.bannersFlow,
        viewModel.quickLinksFlow,
        viewModel.recentlyPlayedFlow,
        com.bumptech.glide.c_2.O(sectionFlows[SectionType.RECENTLY_PLAYED_GAMES]),
        com.bumptech.glide.c_2.O(sectionFlows[SectionType.PRISATIA]),
        com.bumptech.glide.c_2.O(sectionFlows[SectionType.WINNERS]),
        com.bumptech.glide.c_2.O(sectionFlows[SectionType.POPULAR_GAMES]),
        com.bumptech.glide.c_2.O(sectionFlows[SectionType.TRENDING_GAMES]),
        testGamesFlow,
        transform = HomeSectionsTransform(null),
    )
    // emitAll suspends this collector for as long as the buffered, error-handled flow keeps
    // running.
    emitAll(
        FlowBuffer(combined, 13)
            .catch(JackpotSseErrorHandler(3))
    )
}
