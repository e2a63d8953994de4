// Stand-in for compose material's Scaffold as the app's hand-built composables call it (composer and default masks passed by hand); compose material is not served, so it hands on to the Scaffold stand-in beside it, which has no drawer, snackbar host or scaffold state.
package androidx.compose.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object O0_2 {

    /**
     * A scaffold: [topBar], [content] (handed its padding), [bottomBar] and [floatingActionButton]
     * as composable lambdas; bit i of [defaults] leaves parameter i (modifier first, content 18th)
     * at its default; colours come as a Color's packed bits.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        modifier: Modifier?,
        scaffoldState: Any?,
        topBar: Any?,
        bottomBar: Any?,
        snackbarHost: Any?,
        floatingActionButton: Any?,
        floatingActionButtonPosition: Int,
        isFloatingActionButtonDocked: Boolean,
        drawerContent: Any?,
        drawerGesturesEnabled: Boolean,
        drawerShape: Any?,
        drawerElevation: Float,
        drawerBackgroundColor: Long,
        drawerContentColor: Long,
        drawerScrimColor: Long,
        backgroundColor: Long,
        contentColor: Long,
        content: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        fun isDefault(index: Int) = defaults and (1 shl index) != 0
        fun slot(lambda: Any?, index: Int): @Composable () -> Unit = {
            if (!isDefault(index) && lambda != null) {
                (lambda as (Composer, Int) -> Unit).invoke(currentComposer, 0)
            }
        }
        val scaffold: @Composable () -> Unit = {
            val background = if (isDefault(15)) MaterialTheme.colors.background else Color(backgroundColor.toULong())
            Scaffold(
                modifier = if (isDefault(0)) Modifier else modifier ?: Modifier,
                topBar = slot(topBar, 2),
                bottomBar = slot(bottomBar, 3),
                floatingActionButton = slot(floatingActionButton, 5),
                backgroundColor = background,
                contentColor = if (isDefault(16)) contentColorFor(background) else Color(contentColor.toULong()),
            ) { padding ->
                (content as (PaddingValues, Composer, Int) -> Unit).invoke(padding, currentComposer, 0)
            }
        }
        (scaffold as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
