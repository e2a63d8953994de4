/*
 * Lays out one BoomCity result in a row, centred vertically, with an optional divider after it.
 * The caller's content is drawn first. When showDivider is set, a 6 dp gap follows, then a 1 by 24
 * dp bar in the theme's medium divider colour.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/**
 * One cell of the BoomCity results row; the latest ([isUpper]) result is raised, and [showDivider]
 * draws a divider after it.
 */
@Composable
fun BoomCityResultCell(
    isUpper: Boolean,
    showDivider: Boolean,
    content: @Composable () -> Unit,
) {
    // isUpper only adds 4 dp of bottom padding to the whole row, divider included.
    Row(
        modifier = if (isUpper) Modifier.padding(bottom = 4.dp) else Modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
        // The cell does not know its position, so it draws the bar whenever showDivider is true,
        // even for the last result.
        if (showDivider) {
            Spacer(Modifier.width(6.dp))
            Spacer(
                Modifier
                    .width(1.dp)
                    .height(24.dp)
                    .background(LocalAppColors.current.dividerMedium),
            )
        }
    }
}
