/*
 * Draws the vote icon as content that can switch between its two states with animation. It shows a
 * thumbs-up tinted with the selected color when the user has voted, and otherwise a thumbs-down in
 * the unselected color.
 */
package bratavia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import provider.LocalTypography

/**
 * Both icons share one 20 dp size modifier and take their tints from LocalTypography at the point
 * where they are composed.
 */
val thumbsIconContent: @Composable AnimatedContentScope.(Boolean) -> Unit = { hasUserVoted ->
    val iconModifier = Modifier.size(20.dp)
    if (hasUserVoted) {
        Icon(
            painter = painterResource(R.drawable.ic_thumbs_up),
            contentDescription = "thumbsUp",
            modifier = iconModifier,
            tint = LocalTypography.current.selectedIconColor
        )
    } else {
        Icon(
            painter = painterResource(R.drawable.ic_thumbs_down),
            contentDescription = "thumbsDown",
            modifier = iconModifier,
            tint = LocalTypography.current.unselectedIconColor
        )
    }
}
