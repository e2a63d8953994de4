/*
 * Shows one game as a clickable column, with its network background image on top and its name
 * beneath. A tap passes the whole game object to onClick. That callback is typed Any?, so the
 * receiver must cast it back.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.image.NetworkImage
import game.GameItem
import theme.LocalAppColors
import typography.LocalAppTypography

/**
 * A game of a games grid: its image over its name; a tap hands the game to [onClick].
 */
@Composable
fun GameTile(game: GameItem, onClick: (Any?) -> Unit) {
    // The test tag lets UI tests find tiles. Because clickable wraps the whole column, it covers
    // both the image and the name.
    Column(Modifier.testTag("game_tile").clickable { onClick(game) }) {
        // aspectRatio(0.8f) sets the height from the width, so a 104 dp wide tile gets a 130 dp
        // high image. The image's corners are then clipped to 8 dp.
        NetworkImage(
            game.imageUiState.backgroundImageUrl,
            Modifier
                .fillMaxWidth()
                .aspectRatio(0.8f)
                .clip(RoundedCornerShape(8.dp)),
        )
        // Long names are cut to one line with an ellipsis, so tiles of the same width keep the
        // same height.
        Text(
            text = game.name,
            color = LocalAppColors.current.primaryText,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = LocalAppTypography.current.body.small,
        )
    }
}
