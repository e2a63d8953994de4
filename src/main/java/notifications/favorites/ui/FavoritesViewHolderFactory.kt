/*
 * Builds the row holders for the favorites notifications list. It casts the generic view type to
 * the adapter's own ViewType enum and creates a MultiTypeViewHolder for each type, with a
 * different numeric argument per type.
 */
package notifications.favorites.ui

import android.view.ViewGroup
import app.ui.holder.MultiTypeViewHolder
import com.norrivia.menu.notifications.favorites.adapter.NotificationsFavoritesAdapter
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import core.list.ViewType

class FavoritesViewHolderFactory(
    viewTypes: Array<ViewType>,
) : BaseListAdapter(viewTypes) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder =
        when (viewType as NotificationsFavoritesAdapter.ViewType) {
            NotificationsFavoritesAdapter.ViewType.GROUP_HEADER -> {
                MultiTypeViewHolder(parent, 17)
            }
            NotificationsFavoritesAdapter.ViewType.FAVORITE_TEAM -> {
                MultiTypeViewHolder(parent, null, 27)
            }
            NotificationsFavoritesAdapter.ViewType.FAVORITES_INFO -> {
                MultiTypeViewHolder(parent, null, 26)
            }
        }
}
