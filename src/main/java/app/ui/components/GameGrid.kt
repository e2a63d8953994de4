/*
 * Wraps LazyVerticalGrid with the layout shared by the games screens: three columns, 12 dp of
 * padding around the content, and 12 dp gaps between cells in both directions. The caller supplies
 * the items through content and holds the scroll state in gridState, so it can watch the scroll
 * position.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The three-column games grid.
 */
@Composable
fun GameGrid(
    modifier: Modifier,
    gridState: LazyGridState,
    content: LazyGridScope.() -> Unit,
) {
    // GridCells.Fixed(3) splits the width left after padding and gaps into three equal columns. On
    // a 360 dp wide grid, each column is (360 − 24 − 24) / 3 = 104 dp.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        state = gridState,
        contentPadding = PaddingValues(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content,
    )
}
