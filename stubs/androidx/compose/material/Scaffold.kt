// Stand-in for androidx.compose.material's Scaffold (compose material is not served): top bar, content and bottom bar in a column.
package androidx.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    backgroundColor: Color = MaterialTheme.colors.background,
    contentColor: Color = contentColorFor(backgroundColor),
    content: @Composable (PaddingValues) -> Unit
) {
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        Column(modifier.background(backgroundColor)) {
            topBar()
            Box(Modifier.weight(1f, fill = true)) {
                // Content always gets zero padding with the bars outside it, where compose
                // material's Scaffold passes the bars' heights as padding.
                content(PaddingValues())
                Box(Modifier.align(Alignment.BottomEnd)) { floatingActionButton() }
            }
            bottomBar()
        }
    }
}
