package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/**
 * A loading placeholder of one game tile, [height] dp high with the tile's width-to-height [ratio].
 */
@Composable
fun GameSkeletonCell(height: Float, ratio: Float) {
    androidx.compose.foundation.layout.Box(
        Modifier
            .height(height.dp)
            .aspectRatio(ratio)
            .background(LocalAppColors.current.skeleton, RoundedCornerShape(8.dp)),
    )
}
