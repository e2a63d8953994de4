/*
 * Draws the game search sheet from a SearchState and reports input through onAction. SearchScreen
 * keeps the query text itself, lays out the header row, then picks the body by the state's type.
 * SearchResults puts labels and game tiles in a lazy grid and asks for more at its end.
 * SearchMessage shows a title over a description.
 */
package search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.callbacks.GridStateCondition
import app.ui.components.GameGrid
import app.ui.components.GameTile
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import search3.Game
import search3.ResultLabel
import theme.LocalAppColors

/**
 * The game search sheet: close and the query field (each edit sends SearchInputUpdate, clear sends ClearSearchClick)
 * over the search's state: the results grid (a tap sends GameClick, reaching its end sends LoadMoreAction), no
 * results, the error, or loading.
 */
@Composable
internal fun SearchScreen(state: SearchState, onAction: (SearchAction) -> Unit) {
    // Seeded once from the header's query and kept across recreation. Later header query changes
    // do not overwrite it, so the field keeps showing what was typed.
    var query by rememberSaveable { mutableStateOf(state.header.inputUiState.query) }
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("\u2190", Modifier.testTag("search_close_button").clickable { onAction(CloseClick) }.padding(end = 12.dp))
            Box(Modifier.weight(1f)) {
                // The hint sits under the field in the same Box and shows only while nothing is
                // typed.
                if (query.isEmpty()) Text(state.header.inputUiState.hint, color = LocalAppColors.current.textSecondary)
                // Each edit updates the local query before sending SearchInputUpdate, so the field
                // reflects the keystroke before any new state arrives.
                BasicTextField(
                    query,
                    { query = it; onAction(SearchInputUpdate(it)) },
                    Modifier.fillMaxWidth().testTag("search_input"),
                    textStyle = TextStyle(LocalAppColors.current.searchInputText),
                    singleLine = true,
                )
            }
            if (query.isNotEmpty()) {
                // Clearing resets the local query as well as sending ClearSearchClick, because the
                // saved query does not follow new state.
                Text("\u2715", Modifier.testTag("search_clear_button").clickable { query = ""; onAction(ClearSearchClick) })
            }
        }
        // LoadingState, and any other state type, falls to the spinner branch.
        when (state) {
            is ContentState -> SearchResults(state, onAction)
            is NoResultsState -> SearchMessage(state.title, state.description)
            is ErrorState -> SearchMessage(state.error.title, state.error.description)
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(Modifier.testTag("search_loading"))
            }
        }
    }
}

@Composable
private fun SearchResults(state: ContentState, onAction: (SearchAction) -> Unit) {
    val gridState = rememberLazyGridState()
    // Keyed on gridState, one derived state is kept per grid. derivedStateOf notifies readers only
    // when the computed boolean changes, not on every scroll.
    val endReached = remember(gridState) { derivedStateOf(GridStateCondition(gridState, 1)) }
    // Keyed on the boolean, the effect reruns only when the value flips, so LoadMoreAction goes
    // out once each time the condition turns true, not on every recomposition.
    LaunchedEffect(endReached.value) {
        if (endReached.value) onAction(LoadMoreAction)
    }
    // Game indexes count games only, so result labels do not shift the analytics position.
    val games = state.items.filterIsInstance<Game>().map { it.uiState }
    GameGrid(Modifier.fillMaxSize(), gridState) {
        // Each result label takes a whole row via maxLineSpan.
        state.items.filterIsInstance<ResultLabel>().forEach { label ->
            item(span = { GridItemSpan(maxLineSpan) }) {
                Text(label.label, Modifier.testTag("search_results_label"), color = LocalAppColors.current.textSecondary)
            }
        }
        items(games.size) { index ->
            val game = games[index]
            GameTile(game) {
                // Row and column assume three tiles per row: index 7 gives row 2, column 1 and
                // gameIndex 7.
                onAction(
                    GameClick(
                        game.id,
                        game.launchGameType,
                        CasinoAnalyticsData(gameName = game.name, gameRow = index / 3, gameColumn = index % 3, gameIndex = index),
                    ),
                )
            }
        }
    }
}

@Composable
private fun SearchMessage(title: String, description: String) {
    // The no-results and error states share this centered layout.
    Column(Modifier.fillMaxSize().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, color = LocalAppColors.current.textPrimary)
        Text(description, color = LocalAppColors.current.textSecondary)
    }
}
