/*
 * Wraps Compose's AndroidView for callers that pass untyped function objects. The factory and
 * update callbacks are cast to their view types, and the view is composed with the given modifier,
 * or an empty one when it is null.
 */
package interop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** An Android view in the composition: made by factory, refreshed by update. */
object AndroidViews {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun androidView(factory: Function1<*, *>, modifier: Modifier?, update: Function1<*, *>, composer: Composer, changed: Int, defaults: Int) {
        val make = factory as Function1<Context, View>
        val refresh = update as Function1<View, Any?>
        val content: @Composable () -> Unit = {
            AndroidView(factory = make, modifier = modifier ?: Modifier, update = { refresh(it) })
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
