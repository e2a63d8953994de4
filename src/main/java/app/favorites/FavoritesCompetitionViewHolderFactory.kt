/*
 * Builds the view holders for the favorite competitions list, choosing one holder per list view
 * type.
 */
package app.favorites

import android.view.ViewGroup
import app.ui.holder.MultiTypeViewHolder
import com.norrivia.menu.favorites.competitions.adapters.FavoritesCompetitionAdapter
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import core.list.ViewType
import favoritecompetitions.FavoriteCompetitionActionListener

class FavoritesCompetitionViewHolderFactory(viewTypes: Array<ViewType>) :
    BaseListAdapter(viewTypes) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder {
        // The cast throws if a view type from another adapter is passed. The when below has no
        // else branch, so a new ViewType value needs its own branch here.
        val favoritesViewType = viewType as FavoritesCompetitionAdapter.ViewType

        return when (favoritesViewType) {
            FavoritesCompetitionAdapter.ViewType.GROUP_HEADER -> {
                MultiTypeViewHolder(parent, 17)
            }
            FavoritesCompetitionAdapter.ViewType.FAVORITE_COMPETITION -> {
                // Favorite competition rows get a null action listener.
                MultiTypeViewHolder(parent, null as FavoriteCompetitionActionListener?)
            }
        }
    }
}
