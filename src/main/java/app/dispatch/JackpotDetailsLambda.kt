/*
 * Turns a loaded jackpot-details result into the screen's content state and restarts pot
 * countdowns. On a Success outcome it builds up to three pages (prizes, games, rules) from the
 * wrapped jackpot and games response, plus a tab bar whose labels come from the view model's
 * content mapper. Any other outcome becomes an ErrorState. Whatever the outcome, each pot in
 * HEATING or ACTIVE state then has its earlier countdown job cancelled and replaced by a new one
 * in the view model scope.
 */
package app.dispatch

import androidx.lifecycle.viewModelScope
import app.bonus.card.BonusCardTextSupplier
import casino.GameDetailsParams
import conditional.runIf
import app.ui.tabs.DsTabUiState
import com.norrivia.casino.domain.prisatiaV2.model.JackpotPotState
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType
import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import common.result.BingoProvider
import common.result.Success
import jackpot.details.JackpotDetailsContentMapperInputModel
import jackpot.details.JackpotDetailsHeaderInputModel
import jackpot.model.JackpotContentWrapper
import jackpot.model.PotsDropCountdownState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tabbar.TabBarUiState

internal class JackpotDetailsLambda(
    private val viewModel: JackpotDetailsViewModel,
    private val params : GameDetailsParams
) {
    /**
     * selectedTabPosition drives both the mapper input and the tab bar selection, and
     * selectedGameFromDropdown is handed to the prizes mapping.
     */
    suspend operator fun invoke(result: BingoProvider<*>,selectedTabPosition : Int,selectedGameFromDropdown: PotsDropCountdownState): ContentState {

        val inputModel = JackpotDetailsContentMapperInputModel(
            moneyFormat = params.moneyFormat,
            currency = params.currency,
            imageBaseUrl = params.imageBaseUrl,
            imageFormat = params.imageFormat,
            selectedTabIndex = selectedTabPosition,
            potsDropCountdownState = selectedGameFromDropdown,
            contentResponse = result
        )

        // getOrNull can give null, which the nullable cast passes through, so later steps use safe
        // calls on wrapper.
        val wrapper = result.getOrNull() as JackpotContentWrapper?
        val outcome = result.result
        
        val state: ContentState = when(outcome) {
            is Success -> {
                val jackpot = wrapper?.jackpot
                val gamesResponse = wrapper?.gamesResponse

                // With no jackpot this stays null and the prizes page is left out.
                val prizesTab = jackpot?.let {
                    PrizesTab(widgetUiState = viewModel.contentMapper.prisatiaMapper.mapJackpot(
                        jackpot = it,
                        moneyFormat = params.moneyFormat,
                        currency = params.currency,
                        imageBaseUrl = params.imageBaseUrl,
                        imageFormat = params.imageFormat,
                        potsDropCountdownState = selectedGameFromDropdown,
                        prisatiaLocation = PrisatiaLocation.DETAILS
                    ))
                }

                // The games response is itself a result, so its value may be absent even when the
                // outer result succeeded.
                val gamesResponseLoaded = gamesResponse?.getOrNull() as GamesResponse?
                val games = gamesResponseLoaded?.games

                // Whether a games list loaded is passed as the condition. The nullable cast lets
                // listOfNotNull drop the page when no GamesTab comes back.
                val gamesTab = runIf(games != null,
                    BonusCardTextSupplier(gamesResponse, jackpot, viewModel.contentMapper, inputModel, 1)) as GamesTab?

                val rulesTab = jackpot?.let {
                    RulesTab(url = it.rulesUrl)
                }

                // Pages keep the order prizes, games, rules with missing ones dropped. Page
                // positions can therefore differ from the tab bar, which always lists every tab
                // type.
                val tabs = listOfNotNull(prizesTab, gamesTab, rulesTab)

                val container = JackpotDetailsHeaderInputModel(
                    selectedTabIndex = selectedTabPosition,
                    gamesCount = jackpot?.eligibleGamesCount
                )

                // A count of 12 gives a games label ending in " (12)". With no jackpot the count
                // is null and the label ends in " (-)".
                val gamesCountText = container.gamesCount?.toString() ?: "-"

                val tabBar = TabBarUiState(
                    items = JackpotDetailsScreenTabType.entries.map { tabType ->
                        val title = when (tabType) {
                            JackpotDetailsScreenTabType.PRIZES -> viewModel.contentMapper.tabBarMapper.formatString("games.prisatia.details.prizes")
                            JackpotDetailsScreenTabType.GAMES -> viewModel.contentMapper.tabBarMapper.formatString("games.prisatia.details.games") + " ($gamesCountText)"
                            JackpotDetailsScreenTabType.RULES -> viewModel.contentMapper.tabBarMapper.formatString("games.prisatia.details.rules")
                        }
                        // A tab is selected when its enum ordinal equals the selected index, so
                        // the order of the entries fixes each tab's position.
                        DsTabUiState(
                            label = title,
                            isSelected = tabType.ordinal == container.selectedTabIndex
                        )
                    },
                    selectedIndex = container.selectedTabIndex,
                )

                DetailsState(tabBar = tabBar, pages = tabs)
            }
            else -> {
                val errorMapper = viewModel.contentMapper.errorMapper
                ErrorState(error = errorMapper.errorMapper.toOfferErrorState(Unit))
            }
        }

        // Update jackpot pots countdown if needed
        wrapper?.jackpot?.pots?.forEach { potDetails ->
            if (potDetails.state == JackpotPotState.HEATING || potDetails.state == JackpotPotState.ACTIVE) {
                // Cancelling first keeps a second ticker from running for the same pot when
                // content is mapped again.
                viewModel.countdowns[potDetails.id]?.cancel()
                // The new job runs on Dispatchers.Default, off the main thread, and is stored
                // under the pot id so the next refresh can cancel it.
                viewModel.countdowns[potDetails.id] = viewModel.viewModelScope.launch(Dispatchers.Default) {
                    PotsCountdownTicker(viewModel, potDetails.willChangeAt, potDetails.id)
                }
            }
        }

        return state
    }
}
