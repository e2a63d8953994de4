/*
 * Renders the show-all screen from a ShowAllUiState and reports every user interaction through the
 * single onAction callback, without changing any state itself. The top row is always shown. Below
 * it, the content depends on uiState.content: GamesState gives a grid, ErrorState gives the
 * error's title and description, and any other state shows a centred spinner. The grid watches its
 * own scroll state and sends EndScrollReach when its end condition turns true, so loading further
 * games is left to whoever handles that action.
 */
package showall

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.callbacks.GridStateCondition
import app.ui.components.GameGrid
import app.ui.components.GameTile
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import game.GameItem
import theme.LocalAppColors

/**
 * The show-all screen: an app bar with back, the section title and search, over the section's
 * games grid (a tap sends GameClick, reaching the grid's end sends EndScrollReach) or its error.
 */
@Composable
fun ShowAllScreen(
    uiState: ShowAllUiState,
    onAction: (ShowAllAction) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Back and search are plain clickable glyphs, and their test tags are how UI tests
            // find them.
            Text("\u2190", Modifier.testTag("back_button").clickable { onAction(BackAction) }.padding(end = 12.dp))
            // weight(1f) gives the title all the space between the two glyphs, which pushes search
            // to the row's end.
            Text(uiState.appBar.title, Modifier.weight(1f), color = LocalAppColors.current.textPrimary)
            Text("\u2315", Modifier.testTag("search_button").clickable { onAction(ShowAllAction.Search) })
        }
        // Binding content to a val lets the branches below smart-cast it and read GamesState and
        // ErrorState fields.
        when (val content = uiState.content) {
            is GamesState -> ShowAllGames(content, onAction)
            is ErrorState -> Column(Modifier.fillMaxSize().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(content.error.title, color = LocalAppColors.current.textPrimary)
                Text(content.error.description, color = LocalAppColors.current.textSecondary)
            }
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Every state that is neither GamesState nor ErrorState lands here, LoadingState
                // included.
                CircularProgressIndicator(Modifier.testTag("show_all_loading"))
            }
        }
    }
}

@Composable
private fun ShowAllGames(content: GamesState, onAction: (ShowAllAction) -> Unit) {
    val gridState = rememberLazyGridState()
    // Wrapping GridStateCondition in derivedStateOf means readers recompose only when its boolean
    // result changes, not on every scroll frame.
    val endReached = remember(gridState) { derivedStateOf(GridStateCondition(gridState, 1)) }
    // The effect is keyed on the boolean, so it restarts only when the value flips, and one
    // EndScrollReach goes out per change to true.
    LaunchedEffect(endReached.value) {
        if (endReached.value) onAction(EndScrollReach(content.sectionType))
    }
    // Entries that are not GameItem are dropped, so the indices below count games only.
    val games = content.games.filterIsInstance<GameItem>()
    GameGrid(Modifier.fillMaxSize(), gridState) {
        items(games.size) { index ->
            val game = games[index]
            GameTile(game) {
                // Row and column are computed as for a three-column grid: index 7 gives gameRow 2,
                // gameColumn 1, gameIndex 7.
                onAction(
                    GameClick(
                        game.id,
                        game.launchGameType,
                        game.shouldAutoLaunch,
                        game.license,
                        CasinoAnalyticsData(gameName = game.name, gameRow = index / 3, gameColumn = index % 3, gameIndex = index),
                    ),
                )
            }
        }
    }
}
