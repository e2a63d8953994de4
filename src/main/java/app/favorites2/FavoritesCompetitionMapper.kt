/*
 * Turns a favorites-competitions UI state into a flat list of adapter items and supplies the
 * empty-screen state for when there is nothing to show. loadItems walks the state's items map in
 * its iteration order. For each section it adds a SPACE_24 spacer, then a group header, both tied
 * to the header's section id.
 */
package app.favorites2

import app.push.createAdapterItem
import app.push.createSpaceAdapterItem
import base.list.BaseListMapper
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.menu.favorites.competitions.adapters.FavoritesCompetitionAdapter
import empty.screen.EmptyScreenUiState
import favorites2.FavoritesCompetitionsUiState
import localization3.TextFormatter
import app.ui.listheader.ListHeaderUiState

class FavoritesCompetitionMapper(
    textFormatter: TextFormatter,
    index: Int
) : BaseListMapper(
    textFormatter, index,
) {
    override fun mapInput(mapperInputData: Any?): FavoritesCompetitionsUiState {
        ArrayList<Any>()
        throw NullPointerException()
    }

    /**
     * The source is cast to FavoritesCompetitionsUiState, so any other type throws
     * ClassCastException, and every map key must be a ListHeaderUiState. The spacer key gets the
     * "top_space_" prefix so it differs from the header's key, which is the bare section id.
     */
    override fun loadItems(source: Any?): List<Any> {
        val model = source as FavoritesCompetitionsUiState
        val adapterItems = mutableListOf<Any>()
        model.items.forEach { (key, teams) ->
            val header = key as ListHeaderUiState
            adapterItems += createSpaceAdapterItem(CommonAdapterItemType.SPACE_24, null, "top_space_${header.sectionId}")
            adapterItems += createAdapterItem(FavoritesCompetitionAdapter.ViewType.GROUP_HEADER, header, header.sectionId)
            // Team entries are not supported and fail on the first one
            (teams as Iterable<*>).forEach { _ -> throw NullPointerException() }
        }
        return adapterItems
    }

    /**
     * The image attribute is fixed, and the title comes from the base mapper's formatString with
     * the "favorites_empty_competitions" key.
     */
    override fun emptyState(mapperInputData: Any?): EmptyScreenUiState {
        return EmptyScreenUiState(
            imageAttr = 2130969825,
            title = formatString("favorites_empty_competitions"),
        )
    }
}
