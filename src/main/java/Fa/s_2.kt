package Fa

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.util.AppUiUtils

/**
 * A screen's body, as its scaffold calls it with the padding the bars leave: [kind] 2 the details screen's content
 * list ([first] the Ie.P_2 state, [second] the list state), 0 the list screen's filters pager ([first] the caller's
 * modifier, [second] the Ca.y_2 state). The body's actions, its tab and page changes go to [onAction].
 */
class s_2(
    private val first: Any?,
    private val second: Any?,
    private val onAction: Function1<Any?, Unit>,
    private val kind: Int,
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        if (kind == 2) {
            val state = first as Ie.P_2
            AppUiUtils.ContentList(state.b, second as LazyListState, onAction, Modifier.padding(padding), composer, 0, 0)
        } else {
            val modifier = (first as Modifier?) ?: Modifier
            val state = second as Ca.y_2
            AppUiUtils.FiltersPager(state.b, onAction, onAction, modifier.padding(padding), composer, 0, 0)
        }
    }
}
