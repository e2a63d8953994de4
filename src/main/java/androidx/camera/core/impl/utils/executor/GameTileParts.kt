package androidx.camera.core.impl.utils.executor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image.NetworkImage
import gamedetails.GameDetailsPrimary
import gamedetails.viewmodel.ScreenContentState
import theme.LocalAppColors

/** A game tile's image, [height] dp tall; [placeholderRes] shows without an image. A tap on it is a tap on no button (null). */
@Composable
fun gameTile(image: Any?, height: Int, placeholderRes: Int, modifier: Modifier, onClick: (GameDetailsPrimary?) -> Unit) {
    NetworkImage(
        image ?: placeholderRes,
        modifier.fillMaxWidth().height(height.dp).clickable { onClick(null) },
    )
}

/** The game's details over its tile: its name. */
@Composable
fun renderGameDetails(game: ScreenContentState.Game, modifier: Modifier) {
    Text(text = game.getName().toString(), modifier = modifier, color = LocalAppColors.current.primaryText)
}

/** The tile's buttons, primary then secondary, each shown only when given; a tap hands that button to [onClick]. */
@Composable
fun GameDetailsButtons(
    game: ScreenContentState.Game,
    primary: GameDetailsPrimary?,
    secondary: GameDetailsPrimary?,
    onClick: (GameDetailsPrimary?) -> Unit,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (button in listOfNotNull(primary, secondary)) {
            Text(
                text = button.label.toString(),
                modifier = Modifier.clickable { onClick(button) },
                color = LocalAppColors.current.primaryText,
            )
        }
    }
}
