@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package Fa

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.util.AppUiUtils
import kotlinx.coroutines.CoroutineScope

/**
 * A filters pager's page, as the pager calls it with the page index: the content list of that page of [uiState],
 * each page with its own scroll position; its items' actions go to [onAction].
 */
class o_2(
    private val uiState: Ca.u_2,
    private val pagerState: g0.D_2,
    private val onAction: Function1<Any?, Unit>,
    private val scope: CoroutineScope,
) : Function4<Any?, Int, Composer, Int, Unit> {

    override fun invoke(pagerScope: Any?, page: Int, composer: Composer, changed: Int) {
        val listState: @Composable () -> Any? = { rememberLazyListState() }
        @Suppress("UNCHECKED_CAST")
        val state = (listState as (Composer, Int) -> Any?).invoke(composer, 0) as androidx.compose.foundation.lazy.LazyListState
        AppUiUtils.ContentList(uiState.b[page], state, onAction, null, composer, 0, 8)
    }
}
