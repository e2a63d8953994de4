/*
 * Draws the design system's avatar: a circle sized by the private diameter mapping and filled with
 * the theme's skeleton color, with the initials centered in one line of small text from the app's
 * typography local.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norrivia.ds.component.avatar.DsAvatarSize
import theme.LocalAppColors
import typography.LocalAppTypography

/** The avatar's diameter at each size. */
private fun DsAvatarSize.diameter(): Dp = when (this) {
    DsAvatarSize.EXTRA_SMALL -> 24.dp
    DsAvatarSize.SMALL -> 32.dp
    DsAvatarSize.MEDIUM -> 40.dp
    DsAvatarSize.LARGE -> 56.dp
    DsAvatarSize.EXTRA_LARGE -> 72.dp
}

/**
 * The design system's avatar: the user's initials ([avatar]) in a circle of [size]; tapping it
 * runs [onClick] (not clickable without one).
 */
@Composable
fun DsAvatar(avatar: String?, size: DsAvatarSize, modifier: Modifier, onClick: (() -> Unit)?) {
    // Size comes before clip, and clip before background and clickable, so the fill and the press
    // feedback stay inside the circle; a null onClick disables the click.
    Box(
        modifier = modifier
            .size(size.diameter())
            .clip(CircleShape)
            .background(LocalAppColors.current.skeleton)
            .clickable(enabled = onClick != null) { onClick?.invoke() },
        contentAlignment = Alignment.Center,
    ) {
        // A null avatar draws empty text, which leaves only the filled circle.
        Text(
            text = avatar.orEmpty(),
            color = LocalAppColors.current.textPrimary,
            maxLines = 1,
            style = LocalAppTypography.current.text.small,
        )
    }
}
