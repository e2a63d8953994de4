/*
 * Jumps the list to its second-to-last item. With 10 items that is index 8, and with fewer than
 * two items it is index 0.
 */
package bratavia

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToNearEndJob(
    listState: LazyListState
) {
    val nextIndex = Math.max(0, listState.layoutInfo.totalItemsCount - 2)
    listState.scrollToItem(index = nextIndex)
}
