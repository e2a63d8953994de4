package app.contract

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.clicks.GameClick
import app.analytics.clicks.JackpotClick
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType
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
                        app.ui4.UiHelpers.JackpotSection(
                            jackpot.sectionId,
                            jackpot.sectionTitle,
                            jackpot,
                            { (it as GameLaunchEvent).let { event -> viewModel.handleAction(WidgetAction(GameClick(event, event.analyticsData))) } },
                            { id, title, tab -> viewModel.handleAction(WidgetAction(JackpotClick(tab as JackpotDetailsScreenTabType, id as String, title as String))) },
                            Modifier.fillMaxWidth().padding(16.dp),
                        )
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
