package app.contract

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.clicks.GameClick
import app.analytics.clicks.JackpotClick
import app.core.UiHelpers
import app.ui.components.GameTile
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType
import game.GameItem
import games.GameLaunchEvent
import prisatia.JackpotWidgetUiState

/**
 * The jackpot hub: its app bar (title, back) over its content: the jackpots of the hub's section, each with its
 * total amount and its games (a tap on the jackpot or its total opens its details on the prizes tab, a tap on a game
 * the game's details), the offer error, or loading until the first offer arrives.
 */
@Composable
internal fun PrisatiaHubScreen(viewModel: PrisatiaHubViewModel, uiState: PrisatiaHubUiState) {
    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = "<",
            modifier = Modifier.clickable { viewModel.handleAction(BackClick) }.padding(16.dp),
        )
        Text(text = uiState.appBar.title, modifier = Modifier.padding(horizontal = 16.dp))
        when (val content = uiState.content) {
            is PrisatiaContentState -> {
                val section = content.prisatiaUiState
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    items(section.list.filterIsInstance<JackpotWidgetUiState>()) { jackpot ->
                        val openJackpot = {
                            viewModel.handleAction(
                                WidgetAction(
                                    JackpotClick(JackpotDetailsScreenTabType.PRIZES, jackpot.sectionId, jackpot.sectionTitle),
                                ),
                            )
                        }
                        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                            Column(modifier = Modifier.fillMaxWidth().clickable(onClick = openJackpot)) {
                                Text(text = jackpot.sectionTitle)
                                Text(text = jackpot.infoUiState.providerName)
                            }
                            UiHelpers.JackpotTotal(jackpot.totalJackpotAmountUiState, openJackpot, Modifier.fillMaxWidth(), currentComposer, 0, 0)
                            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                itemsIndexed(jackpot.gamesUiState.games) { column, game ->
                                    Box(modifier = Modifier.width(120.dp)) {
                                        GameTile(game) { launchEvent(jackpot, game, column).let { viewModel.handleAction(WidgetAction(GameClick(it, it.analyticsData))) } }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            is ErrorContentState -> Column(modifier = Modifier.padding(16.dp)) {
                Text(text = content.error.title)
                Text(text = content.error.description)
            }

            NoOfferContentState -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}

/** A tapped game of a hub jackpot, as the game lists send it: it opens the game's details. */
private fun launchEvent(jackpot: JackpotWidgetUiState, game: GameItem, column: Int) = GameLaunchEvent(
    gameId = game.id,
    gameName = game.name,
    launchGameType = game.launchGameType,
    license = game.license,
    isGameLaunch = game.shouldAutoLaunch,
    analyticsData = CasinoAnalyticsData(
        gameName = game.name,
        gameColumn = column + 1,
        sectionId = jackpot.sectionId,
        sectionName = jackpot.sectionTitle,
    ),
)
