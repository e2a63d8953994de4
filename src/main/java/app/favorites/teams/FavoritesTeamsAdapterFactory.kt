/*
 * Creates the view holders for favorites-teams rows. The given view types go to BaseListAdapter as
 * an array, and createItemViewHolder picks a MultiTypeViewHolder for each type.
 */
package app.favorites.teams

import android.view.ViewGroup
import app.ui.holder.MultiTypeViewHolder
import com.norrivia.menu.favorites.teams.adapter.FavoritesTeamsAdapter
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import core.list.ViewType
import favoriteteams.FavoriteTeamActionListener

class FavoritesTeamsAdapterFactory(vararg viewTypes: ViewType) :
    BaseListAdapter(arrayOf<ViewType>(*viewTypes)) {
    override fun createItemViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder {
        // Any ViewType that is not a FavoritesTeamsAdapter.ViewType fails this cast with
        // ClassCastException.
        return when (viewType as FavoritesTeamsAdapter.ViewType) {
            FavoritesTeamsAdapter.ViewType.GROUP_HEADER -> MultiTypeViewHolder(
                parent,
                17
            )
            FavoritesTeamsAdapter.ViewType.FAVORITE_TEAM -> MultiTypeViewHolder(
                parent,
                null as FavoriteTeamActionListener?
            )
        }
    }
}
