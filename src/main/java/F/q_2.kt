/*
 * Bridges calls that pass a composer and flag words by hand into the foundation pager. d rebuilds
 * each pager argument from its raw value and the defaults bit mask, then wraps the HorizontalPager
 * call in a composable lambda. It invokes that lambda directly with the given composer. V gives
 * section states a read-only list of the input's non-null items, and the file-level opt-in covers
 * the experimental pager and snapping types.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package F

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp

/** The pager the hand-built composables call with their composer. */
object q_2 {

    /** [list] as a read-only list of its items, as the section states hold them. */
    @JvmStatic
    fun V(list: List<*>): List<Any> = java.util.Collections.unmodifiableList(list.filterNotNull())

    /**
     * A horizontal pager of [state]'s pages, each drawn by [pageContent] (a composable lambda taking the pager scope
     * and the page). A set bit i of [defaults] leaves argument i at the pager's default.
     */
    @JvmStatic
    fun d(
        state: g0.D_2,
        modifier: Modifier?,
        contentPadding: PaddingValues?,
        pageSize: Any?,
        beyondBoundsPageCount: Int,
        pageSpacing: Float,
        verticalAlignment: Alignment.Vertical?,
        flingBehavior: Any?,
        userScrollEnabled: Boolean,
        reverseLayout: Boolean,
        key: Function1<Int, Any>?,
        pageNestedScrollConnection: NestedScrollConnection?,
        pageContent: Any,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // A set bit i means argument i was left out. For example, defaults 4 (bit 2) makes
        // given(2) false, so contentPadding falls back to zero padding even if one was passed.
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        @Suppress("UNCHECKED_CAST")
        val content = pageContent as @Composable PagerScope.(Int) -> Unit
        // The pager call sits in a composable lambda so it can be started with the hand-passed
        // composer below. An argument that is given but null also falls back to the pager default,
        // except key, which stays null. pageSpacing is read as a dp count, so 8f becomes 8.dp.
        val pager: @Composable () -> Unit = {
            HorizontalPager(
                state = state,
                modifier = if (given(1)) modifier ?: Modifier else Modifier,
                contentPadding = if (given(2) && contentPadding != null) contentPadding else PaddingValues(0.dp),
                pageSize = if (given(3) && pageSize != null) pageSize as PageSize else PageSize.Fill,
                beyondBoundsPageCount = if (given(4)) beyondBoundsPageCount else PagerDefaults.BeyondBoundsPageCount,
                pageSpacing = if (given(5)) pageSpacing.dp else 0.dp,
                verticalAlignment = if (given(6) && verticalAlignment != null) verticalAlignment else Alignment.CenterVertically,
                flingBehavior = if (given(7) && flingBehavior != null) flingBehavior as SnapFlingBehavior else PagerDefaults.flingBehavior(state),
                userScrollEnabled = if (given(8)) userScrollEnabled else true,
                reverseLayout = if (given(9)) reverseLayout else false,
                key = if (given(10)) key else null,
                pageNestedScrollConnection = if (given(11) && pageNestedScrollConnection != null) pageNestedScrollConnection else PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal),
                pageContent = content,
            )
        }
        // At run time a parameterless composable lambda takes the composer and a changed int, so
        // this cast lets it run inside the caller's composition; passing 0 gives it no changed
        // information.
        @Suppress("UNCHECKED_CAST")
        (pager as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
