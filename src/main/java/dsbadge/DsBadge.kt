/*
 * Draws a design-system badge as one filled box. The size picks its side, the shape its outline,
 * and the disabled flag or the variant its colour. An ELEVATION background adds a shadow in the
 * same shape.
 */
package dsbadge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.badge.BadgeUiState
import com.norrivia.ds.component.badge.DsBadgeBackground
import com.norrivia.ds.component.badge.DsBadgeShape
import com.norrivia.ds.component.badge.DsBadgeSize
import com.norrivia.ds.component.badge.DsBadgeVariant
import theme.LocalAppColors

/**
 * The design-system badge: a marker of the given size, shape and variant, raised on an elevation
 * background or drawn flat on its colour.
 */
@Composable
fun DsBadge(
    uiState: BadgeUiState,
    isDisabled: Boolean,
    background: DsBadgeBackground,
    variant: DsBadgeVariant,
    size: DsBadgeSize,
    shape: DsBadgeShape,
    modifier: Modifier = Modifier,
) {
    // The same side sets both width and height, so the box is square. PILL's 50 percent rounding
    // on that square draws a circle.
    val side = when (size) {
        DsBadgeSize.SMALL -> 6.dp
        DsBadgeSize.MEDIUM -> 8.dp
        DsBadgeSize.LARGE -> 12.dp
    }
    val badgeShape = when (shape) {
        DsBadgeShape.PILL -> RoundedCornerShape(50)
        DsBadgeShape.RECTANGLE -> RectangleShape
    }
    val colors = LocalAppColors.current
    // Disabled is checked first, so a disabled PRIMARY badge takes the divider colour rather than
    // the primary one.
    val color = when {
        isDisabled -> colors.dividerMedium
        variant == DsBadgeVariant.PRIMARY -> colors.primary()
        else -> colors.accent()
    }
    // Any background other than ELEVATION gets no shadow.
    val raised = if (background == DsBadgeBackground.ELEVATION) {
        Modifier.shadow(2.dp, badgeShape)
    } else {
        Modifier
    }
    // The chain runs from the caller's modifier to the shadow, then the fixed size, then the
    // shaped fill.
    Box(modifier = modifier.then(raised).size(side).background(color, badgeShape))
}
