/*
 * Turns favourite-teams UI state into the flat row list an adapter shows, and builds the
 * empty-screen state with an image attribute and a localized title.
 */
package app.favorites.teams2

import app.R
import app.push.AdapterItemFactory
import base.list.BaseListMapper
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.menu.favorites.teams.adapter.FavoritesTeamsAdapter.ViewType
import empty.screen.EmptyScreenUiState
import favorites3.FavoritesTeamsUiState
import localization3.TextFormatter

class FavoritesTeamsItemsDelegate(
    str: TextFormatter,
    i: Int
) : BaseListMapper(str, i) {
    override fun emptyState(mapperInputData: Any?): EmptyScreenUiState {
        return EmptyScreenUiState(
            imageAttr = R.attr.emptyImageNewsPicks,
            title = formatString("favorites_empty_teams")
        )
    }

    override fun mapInput(mapperInputData: Any?): FavoritesTeamsUiState {
        ArrayList<Any>()
        throw NullPointerException()
    }

    override fun loadItems(source: Any?): List<Any> {
        // Any other source type, null included, makes this cast throw.
        val favoritesTeamsUiState = source as FavoritesTeamsUiState
        val result = mutableListOf<Any>()
        // Each group adds three rows in the order the items iterate, so two groups give six rows:
        // spacer, header, team, then the same again.
        for ((key, team) in favoritesTeamsUiState.items) {
            // Row ids come from the section id: section 7 gives the spacer id top_space_7, and its
            // header and team rows carry 7.
            result.add(AdapterItemFactory.createSpaceItem(CommonAdapterItemType.SPACE_24, "top_space_${key.sectionId}"))
            result.add(AdapterItemFactory.createGroupHeaderItem(ViewType.GROUP_HEADER, key, key.sectionId))
            // The group's team (its state and actions) follows the header as one row.
            result.add(AdapterItemFactory.createItem(ViewType.FAVORITE_TEAM, team, key.sectionId))
        }
        return result
    }
}
