package app.ui.callbacks

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import app.casino.GameListUiState
import app.casino.GamesGridUiState
import app.casino.cards.CardsUiState
import app.ui.compose.SharedUiHelpers
import app.ui.components.GameTile

/**
 * The items of a lazy grid or list, by [kind]: 25 the lobby games grid, 3 the search results grid (both
 * hand a tapped game to [callback]), 22 the bonus cards list.
 */
class LazyContentBuilder(
    private val state: Any?,
    private val kind: Int,
    private val callback: Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?) {
        when (kind) {
            25 -> (scope as LazyGridScope).items((state as GamesGridUiState).games, key = { it.id }) { game ->
                GameTile(game, callback as (Any?) -> Unit)
            }
            3 -> (scope as LazyGridScope).items((state as GameListUiState).games, key = { it.id }) { game ->
                GameTile(game, callback as (Any?) -> Unit)
            }
            else -> (scope as LazyListScope).items((state as CardsUiState).cards) { card ->
                SharedUiHelpers.renderBonusCard(card, 320, 0.5)
            }
        }
    }
}
