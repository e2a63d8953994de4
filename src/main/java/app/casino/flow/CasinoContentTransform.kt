package app.casino.flow

import app.casino.feature.CasinoContentState
import app.casino.feature.CasinoViewModel
import app.casino.feature.ErrorState
import app.casino.feature.SectionListBuilder
import app.casino.feature.SectionsState
import app.casino.uistate.GenericSectionUiState
import app.casino.uistate.PrisatiaSectionUiState
import app.casino.uistate.RecentlyPlayedSectionUiState
import app.home.events.observePrisatia
import app.navigation.DeferredBuilder
import app.prisatia.PrisatiaMapperInputModel
import app.sectionui.Prisatia
import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation
import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionType
import casino.CasinoUser
import casino.GameDetailsParams
import com.norrivia.multiplatform.common.model.KmpResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The casino screen's content for one (config, user, error flag) triple: the screen's vertical's
 * sections for the user as SectionListBuilder lays them out, each with games mapped to its preview
 * (sections without games are left out), the recently played one with a signed-in user's recent
 * games and the jackpot one with its jackpots, with the error snackbar flag; the offer error when
 * the sections did not load.
 */
internal class CasinoContentTransform(
    private val viewModel: CasinoViewModel,
) : suspend (FlowCollector<CasinoContentState>, Triple<GameDetailsParams, CasinoUser, Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<CasinoContentState>, state: Triple<GameDetailsParams, CasinoUser, Boolean>) {
        val (config, user, isErrorMessageVisible) = state
        val contentMapper = viewModel.contentMapper
        collector.emitAll(
            viewModel.sectionsInteractor.getSections(viewModel.argsData.vertical, user.language, user.isAnonymous)
                .map { result ->
                    when (result) {
                        is KmpResult.Success -> {
                            val sections = result.value
                            val interactor = viewModel.sectionsInteractor
                            val recent = sections.items.firstOrNull { it.type == SectionType.RECENTLY_PLAYED_GAMES }
                                ?.takeIf { !user.isAnonymous }
                                ?.let { runCatching { interactor.recentGamesSectionLoader.loadRecentlyPlayedSection(user.language, it) }.getOrNull() }
                            val pot = sections.items.firstOrNull { it.type == SectionType.PRISATIA }?.context?.prisatia
                                ?.let { runCatching { interactor.prisatiaConfigProvider.observePrisatia(it).first() }.getOrNull() }
                            val states = SectionListBuilder(4, null).invoke(sections, recent, pot, null) as List<*>
                            SectionsState(
                                states.mapNotNull { state ->
                                    when (state) {
                                        is GenericSectionUiState -> contentMapper.mapSection(state.section, config.imageBaseUrl, config.imageFormat)
                                        is RecentlyPlayedSectionUiState -> contentMapper.mapSection(state.section, config.imageBaseUrl, config.imageFormat)
                                        is PrisatiaSectionUiState -> contentMapper.prisatiaMapper.mapSection(
                                            PrisatiaMapperInputModel(
                                                config.moneyFormat, config.currency, config.imageBaseUrl, config.imageFormat,
                                                state.data.prisatia, state.section.id, state.section.title, PrisatiaLocation.HOME,
                                            ),
                                        ).takeIf { it.list.isNotEmpty() }
                                            ?.let { DeferredBuilder(contentMapper, Prisatia(state.section, state.data), it, 11)() }
                                        else -> null
                                    }
                                },
                                isErrorMessageVisible,
                            )
                        }
                        is KmpResult.Failure -> ErrorState(contentMapper.errorMapper.toOfferErrorState(Unit))
                    }
                }
        )
    }
}
