package Me

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.casino.gamelist.GameLaunchCallback
import app.ui.components.GameTile
import game.GameItem

/**
 * A horizontal items row's content ([kind] 0), added to the lazy row it is given: each game as its tile; a tap
 * passes [onItemAction] the game's click as GameLaunchCallback kind 0 builds it, placed at row [position] and the
 * item's column, in the section [label] (its id) named [secondaryLabel].
 */
class c_2(
    private val items: List<Any?>,
    private val onItemAction: Function1<Any?, Unit>,
    private val position: Int,
    private val label: String?,
    private val secondaryLabel: String?,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(scope: Any?) {
        (scope as LazyListScope).items(items.size) { index ->
            val game = items[index] as GameItem
            Box(Modifier.width(120.dp)) {
                GameTile(game) {
                    GameLaunchCallback(onItemAction, label.orEmpty(), secondaryLabel.orEmpty(), game, position, index, kind)(game.id)
                }
            }
        }
    }
}
