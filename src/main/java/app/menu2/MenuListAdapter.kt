/*
 * Shows the menu list's rows, one per offer collapse state. The adapter registers its single view
 * type and gives every row a MenuListRowHolder on a new ComposeView, all sharing the one listener.
 * On each bind a holder casts its data to a collapse state and sets themed content: the state's
 * name spanning the row, tagged for tests, with a click handing that state to the listener.
 */
package app.menu2

import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.menu.listeners.ItemClickListener
import com.norrivia.menu.providers.model.MenuOfferCollapseStateType
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import core.list.ViewType
import provider.ThemeProvider
import theme.LocalAppColors

/** The menu list's rows: each shows an offer collapse state, and a click hands it to [listener]. */
internal class MenuListAdapter(
    private val listener: ItemClickListener<MenuOfferCollapseStateType>,
) : BaseListAdapter(MenuListViewType.values() as Array<ViewType>) {

    /**
     * viewType is ignored here, since ITEM is the only type.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder =
        MenuListRowHolder(ComposeView(parent.context), listener)

    enum class MenuListViewType : ViewType {
        ITEM,
    }
}

internal class MenuListRowHolder(
    private val composeView: ComposeView,
    private val listener: ItemClickListener<MenuOfferCollapseStateType>,
) : BaseViewHolder(composeView) {

    override fun bind(data: Any?) {
        // Data that is not a collapse state makes this cast throw.
        val state = data as MenuOfferCollapseStateType
        // Setting content again on each bind replaces the old content, so a recycled holder shows
        // only its latest state.
        composeView.setContent {
            ThemeProvider.ThemeContent {
                Text(
                    state.name,
                    Modifier.fillMaxWidth().testTag("menu_list_item").clickable { listener.onItemClick(state) }.padding(16.dp),
                    color = LocalAppColors.current.textPrimary,
                )
            }
        }
    }
}
