package game

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.image.NetworkImage

/** The image of a game tile: its background image with its logo, if it has one, centred over it. */
object GameTileImages {

    /**
     * Shows [tile]'s image [screenWidthDp] wide and [screenWidthDp] * [ratio] tall, on the caller's [composer]; a null
     * [modifier] (bit 3 of [defaults]) is the plain Modifier.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun gameTileImage(
        tile: GameItem,
        screenWidthDp: Int,
        ratio: Double,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val size = (modifier ?: Modifier).size(screenWidthDp.dp, (screenWidthDp * ratio).toFloat().dp)
        val content: @Composable () -> Unit = {
            Box(size, contentAlignment = Alignment.Center) {
                NetworkImage(tile.imageUiState.backgroundImageUrl, Modifier.size(screenWidthDp.dp, (screenWidthDp * ratio).toFloat().dp))
                tile.imageUiState.logoImageUrl?.let { NetworkImage(it, Modifier.testTag("game_tile_logo")) }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
