package app.dispatch

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.casino.GameListUiState
import app.ui.compose.SharedUiHelpers
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsArgsData
import game.GameItem

/**
 * The jackpot details screen: the app bar (title, close) over its content, as the screen's state
 * has it: the tab bar and the selected tab's page (prizes: the jackpot widget; games: the eligible
 * games' grid; rules: the rules address), the offer error, or loading. Taps go to [onSideEffect] as the
 * view model's actions (tab selection, close, a tapped game as a [GameClickEvent]); [observePage] is composed
 * with the shown page's tab.
 */
@Composable
internal fun JackpotDetailsScreenContent(
    args: JackpotDetailsArgsData,
    screenArgs: Bundle?,
    tabArgs: Bundle?,
    uiState: JackpotDetailsUiState,
    onSideEffect: (JackpotDetailsAction) -> Unit,
    observePage: @Composable (Int) -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxSize().padding(bottom = 12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "X", modifier = Modifier.clickable { onSideEffect(CloseAction) }.padding(16.dp))
            Text(text = uiState.appBar.title.ifEmpty { args.sectionTitle })
        }
        when (val content = uiState.content) {
            is DetailsState -> {
                Row {
                    content.tabBar.items.forEachIndexed { index, tab ->
                        Text(
                            text = tab.label.toString(),
                            modifier = Modifier.clickable { onSideEffect(TabSelectAction(index)) }.padding(12.dp),
                        )
                    }
                }
                val selected = content.tabBar.selectedIndex
                val page = content.pages.firstOrNull { it.type.ordinal == selected } ?: content.pages.firstOrNull()
                // The shown page follows the screen's lifecycle: each resume logs its tab's visit.
                page?.let { observePage(it.type.ordinal) }
                when (page) {
                    is PrizesTab -> Column(modifier = Modifier.padding(16.dp)) {
                        Text(text = page.widgetUiState.sectionTitle)
                        Text(text = page.widgetUiState.infoUiState.providerName)
                        Text(text = page.widgetUiState.totalJackpotAmountUiState.totalAmountLabel)
                    }
                    is GamesTab -> SharedUiHelpers.renderActions(GameListUiState(page.games), { tapped ->
                        (tapped as? GameItem)?.let { game ->
                            val analytics = CasinoAnalyticsData(gameName = game.name, sectionId = args.subTab, sectionName = args.sectionTitle)
                            onSideEffect(GameClickEvent(game.id, game.name, game.launchGameType, analytics, game.license))
                        }
                    })
                    is RulesTab -> Text(text = page.url, modifier = Modifier.padding(16.dp))
                    null -> Unit
                }
            }

            is ErrorState -> Column(modifier = Modifier.padding(16.dp)) {
                Text(text = content.error.title)
                Text(text = content.error.description)
            }

            is LoadingState -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
