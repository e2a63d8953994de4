/*
 * Fills a lazy row with one entry per item in the section's list, each drawn by RowItemContent.
 * The renderer is built once per call and shared by every index. No key is given, so item state
 * follows position rather than identity.
 */
package app.casino.gamelist

import android.content.res.Configuration
import androidx.compose.foundation.lazy.LazyListScope
import prisatia.PrisatiaContent

class LazyRowContent(
    private val section: PrisatiaContent,
    private val onItemClick: (Any?) -> Unit,
    private val isWideList: Boolean,
    private val configuration: Configuration,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        val list =
            section.prisatiaUiState.list

        // count is read once, so the row shows the list size as it was when this call ran.
        val count =
            list.size

        // Reads the item at the index; every item has no specific content type.
        val type: (Int) -> Any? =
            { index ->
                list[index]
                null
            }

        val itemFn =
            null

        val contentFn =
            RowItemContent(
                list,
                section,
                onItemClick,
                isWideList,
                configuration,
            )

        p1.items(
            count = count,
            key = itemFn,
            contentType = type,
            itemContent = { index ->
                contentFn(this, index)
            },
        )
    }
}
