/*
 * Draws the loading placeholder for a block of body text as one full-width rounded box in the
 * theme's skeleton colour.
 */
package skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/** Loading placeholder of a body block: a rounded box across the full width. */
@Composable
fun SkeletonBody(modifier: Modifier = Modifier) {
    // It is 48 dp tall with 4 dp corners, and the caller's modifier is chained before the full
    // width.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(LocalAppColors.current.skeleton, RoundedCornerShape(4.dp))
    )
}
