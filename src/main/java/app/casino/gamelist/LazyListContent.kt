/*
 * Supplies the content for one index of several lazy lists, choosing the item type and layout by
 * kind. Promo banners host a view holder through AndroidView, while the other kinds call
 * composable rows. Click lambdas are wrapped in remember, so recomposing with the same handler and
 * item reuses the same lambda. items, uiState and onItemClick are untyped and cast per kind, so a
 * mismatched constructor call fails only when the content is first composed.
 */
package app.casino.gamelist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView
import app.home.events.SectionItemContent
import app.push.AdapterItemFactory
import transactions.uistate.UserTransactionUiState
import transactions.uistate.UserTransactionsListUiState
import provider.ThemeProvider
import app.ui3.UiHelpers as Ui3Helpers
import home.HomePromoBannerUiState
import menu.actions.ActionHandler
import recentwinners.RecentWinnerUiState
import bratavia.BrataViaItem
import transactions.menu.UserTransactionsMenuItem
import transactionsmenu.UserTransactionsMenuUiState
import winners.RecentWinnersUiState

// The kind selects which list item this instance renders; the meaning of
// uiState and onItemClick depends on it.
class LazyListContent(
    private val items: List<*>,
    private val uiState: Any?,
    private val onItemClick: Any?,
    private val kind: Int,
) {

    /**
     * Builds a kind 1 instance. uiState receives onSecondaryClick and the onItemClick field keeps
     * onItemClick, which is why kind 1 reads its second handler from uiState.
     */
    constructor(
        items: List<*>,
        onItemClick: (Any?) -> Unit,
        onSecondaryClick: (Any?) -> Unit,
    ) : this(items, onSecondaryClick, onItemClick, 1)

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Any kind other than 0 to 3 falls through to the recent-winner branch.
        when (kind) {
            // Here uiState is the Modifier for the hosted view. GameListViewFactory with kind 1
            // creates a BonusItemViewHolder2 and stores it in view, and the ViewClickListener
            // remembered per item binds the banner to it.
            0 -> {
                val item =
                    items[index] as HomePromoBannerUiState

                val view =
                    remember {
                        mutableStateOf<RecyclerView.ViewHolder?>(
                            null,
                        )
                    }

                AndroidView(
                    factory =
                        GameListViewFactory(
                            view,
                            onItemClick as (Any?) -> Unit,
                            1,
                        ),
                    modifier = uiState as Modifier,
                    update =
                        remember(item) {
                            ViewClickListener(
                                item,
                                view,
                                3,
                            )
                        },
                )
            }
            1 -> {
                val item =
                    items[index] as BrataViaItem

                val onFirstClick =
                    onItemClick as (Any?) -> Unit
                // Each lambda is remembered on its handler and item, so it keeps its identity
                // across recompositions until either one changes.
                val function =
                    remember(onFirstClick, item) {
                        {
                            onFirstClick(
                                item,
                            )
                        }
                    }

                val onSecondClick =
                    uiState as (Any?) -> Unit
                val function1 =
                    remember(onSecondClick, item) {
                        {
                            onSecondClick(
                                item,
                            )
                        }
                    }

                com.bumptech.glide.d_2.j(
                    item,
                    function,
                    function1,
                )
            }
            2 -> {
                val item =
                    items[index] as UserTransactionsMenuItem

                val menu =
                    uiState as UserTransactionsMenuUiState

                // ListRow receives the position and the row count, with the count taken from
                // menu.items.
                Ui3Helpers.ListRow(
                    index,
                    menu.items.size,
                ) {
                    // SectionItemContent is built from the handler, the item and the menu, then
                    // invoked directly with the current composer and 0.
                    SectionItemContent(
                        onItemClick as ActionHandler,
                        item,
                        menu,
                        5,
                    )(currentComposer, 0)
                }

                // Items other than the last one are followed by a divider.
                if (index < menu.items.size - 1) {
                    // With four menu items, indices 0 to 2 get a divider and index 3 does not.
                    Divider(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(ThemeProvider.LocalAppColors.current.dividerColor),
                    )
                }
            }
            3 -> {
                val item =
                    items[index] as UserTransactionUiState

                // listSize comes from the transactions in uiState, not from items.
                val size =
                    (uiState as UserTransactionsListUiState).transactions.size

                val onClick =
                    onItemClick as (Any?) -> Unit

                AdapterItemFactory.UserTransactionItem(
                    index =
                        index,
                    listSize =
                        size,
                    transaction =
                        item,
                    onClick =
                        remember(onClick, item) {
                            {
                                onClick(
                                    item,
                                )
                            }
                        },
                )
            }
            else -> {
                // uiState supplies the winner settings, and onItemClick is cast to a two-argument
                // callback.
                val item =
                    items[index] as RecentWinnerUiState

                androidx.camera.core.impl.utils.executor.g_2.C(
                    item,
                    (uiState as RecentWinnersUiState).settings,
                    onItemClick as (Any?, Any?) -> Unit,
                )
            }
        }
    }
}
