/*
 * Renders the dice screen from its UI state. A column holds the optional logo, then either a grid
 * of the games pulled from the loaded sections or a centered error title and description.
 */
package app.dice

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components.GameGrid
import app.ui.components.GameTile
import game.GameItem
import theme.LocalAppColors

/**
 * The dice screen: its logo app bar over the dice sections' games, or the offer error.
 */
@Composable
fun DiceScreen(uiState: DiceUiState) {
    Column(Modifier.fillMaxSize()) {
        // The logo is drawn only when the app bar has a non-null resource id; there is no
        // placeholder otherwise.
        uiState.appBar.logoIconResId?.let { logo ->
            Icon(painterResource(logo), contentDescription = null, modifier = Modifier.padding(12.dp).testTag("dice_logo"))
        }
        when (val content = uiState.content) {
            is DiceSectionsUiState -> {
                // Each section contributes its GameItem elements if it is iterable, or else itself
                // if it is a GameItem. Anything else is dropped: sections [[g1, "x", g2], g3, 5]
                // give [g1, g2, g3].
                val games = content.sectionsUiState.flatMap { section ->
                    (section as? Iterable<*>)?.filterIsInstance<GameItem>() ?: listOfNotNull(section as? GameItem)
                }
                GameGrid(Modifier.fillMaxSize(), rememberLazyGridState()) {
                    // The tile click handler is empty, so tapping a game here triggers nothing.
                    items(games.size) { index -> GameTile(games[index]) {} }
                }
            }
            is DiceErrorUiState -> Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The title and description use the theme's primary and secondary text colors
                    // from LocalAppColors.
                    Text(content.error.title, color = LocalAppColors.current.textPrimary)
                    Text(content.error.description, color = LocalAppColors.current.textSecondary)
                }
            }
        }
    }
}
