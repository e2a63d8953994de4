package app.dispatch

import app.ui.tabs.DsTabUiState
import casino.CasinoUser
import casino.GameDetailsParams
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType
import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Audience
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import continuation.observeJackpots
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import tabbar.TabBarUiState

/**
 * A flatMapLatest step of [owner] that [kind] selects; [continuation] is unused. Kind 0 is
 * JackpotDetailsViewModel's content for each (config, user) pair: the jackpot details preview of
 * the section the screen was opened on, its jackpot (the one under the screen's id, else the
 * section's first) with live pot states, shown on the selected
 * tab with the pots' drop countdowns; a failed preview, or a section without a jackpot, shows the
 * offer error.
 */
internal class OfferCancelWiring(
    private val continuation: Any?,
    private val owner: Any,
    private val kind: Int,
) : suspend (Any?) -> Flow<ContentState> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Flow<ContentState> {
        if (kind != 0) throw IllegalArgumentException("OfferCancelWiring kind $kind")
        val viewModel = owner as JackpotDetailsViewModel
        val (config, user) = value as Pair<GameDetailsParams, CasinoUser>
        val useCase = viewModel.getJackpotDetailsContentUseCase
        return flow<ContentState> {
            val result = useCase.getJackpotDetailsPreviewUseCase.gamingRepository.getSectionById(
                sectionId = viewModel.argsData.subTab,
                locale = user.language,
                audience = if (user.isAnonymous) Audience.ANONYMOUS else Audience.AUTHENTICATED,
            ).first() as KmpResult<Section>
            val section = when (result) {
                is KmpResult.Success -> result.value
                is KmpResult.Failure -> error("Failed to get jackpot details preview")
            }
            emitAll(
                combine(useCase.prisatiaRepository.observeJackpots(section), viewModel.tabById, viewModel.countdownsById) { jackpots, tab, countdowns ->
                    val jackpot = jackpots.firstOrNull { it.id == viewModel.argsData.subTab } ?: jackpots.firstOrNull()
                        ?: error("Failed to get jackpot details preview")
                    val mappers = viewModel.contentMapper
                    val widget = mappers.prisatiaMapper.mapJackpot(
                        jackpot = jackpot,
                        moneyFormat = config.moneyFormat,
                        currency = config.currency,
                        imageBaseUrl = config.imageBaseUrl,
                        imageFormat = config.imageFormat,
                        potsDropCountdownState = countdowns,
                        prisatiaLocation = PrisatiaLocation.DETAILS,
                    )
                    val tabBar = TabBarUiState(
                        items = JackpotDetailsScreenTabType.entries.map { tabType ->
                            val title = when (tabType) {
                                JackpotDetailsScreenTabType.PRIZES -> mappers.tabBarMapper.formatString("games.prisatia.details.prizes")
                                JackpotDetailsScreenTabType.GAMES -> mappers.tabBarMapper.formatString("games.prisatia.details.games") + " (${jackpot.eligibleGamesCount})"
                                JackpotDetailsScreenTabType.RULES -> mappers.tabBarMapper.formatString("games.prisatia.details.rules")
                            }
                            DsTabUiState(label = title, isSelected = tabType.ordinal == tab)
                        },
                        selectedIndex = tab,
                    )
                    DetailsState(tabBar = tabBar, pages = listOf(PrizesTab(widget), RulesTab(jackpot.rulesUrl)))
                }
            )
        }.catch {
            emit(ErrorState(error = viewModel.contentMapper.errorMapper.errorMapper.toOfferErrorState(Unit)))
        }
    }
}
