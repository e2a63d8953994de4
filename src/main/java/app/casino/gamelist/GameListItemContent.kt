/*
 * Renders the bingo game at one list position by hosting a classic Android view inside Compose.
 * RecyclerViewFactory creates the view once and stores its view holder in the remembered state.
 * The update callback, a ViewClickListener, then binds the current item to that holder. Clicks go
 * through the holder to onItemClick, with the section header attached as analytics.
 */
package app.casino.gamelist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView
import app.bingo.BingoGameItem
import section.SectionHeaderUiState

class GameListItemContent(
    private val items: List<*>,
    private val modifier: Modifier,
    private val onItemClick: (Any?) -> Unit,
    private val analytics: SectionHeaderUiState,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item =
            items[index] as BingoGameItem

        // Holds the view holder created by the factory so that updates can bind to it.
        val view =
            remember {
                mutableStateOf<RecyclerView.ViewHolder?>(
                    null,
                )
            }

        // The update lambda is keyed on item, so a changed item produces a new lambda and the
        // holder is rebound with the new data.
        AndroidView(
            factory =
                RecyclerViewFactory(
                    view,
                    onItemClick,
                    analytics,
                ),
            modifier = modifier,
            update =
                remember(item) {
                    ViewClickListener(
                        item,
                        view,
                        0,
                    )
                },
        )
    }
}
