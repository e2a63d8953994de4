package app.favorites2

import app.push.createAdapterItem
import app.push.createSpaceAdapterItem
import base.list.BaseAdapterItem
import base.list.BaseListMapper
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.menu.favorites.competitions.adapters.FavoritesCompetitionAdapter
import empty.screen.EmptyScreenUiState
import favorites2.FavoritesCompetitionsUiState
import localization3.TextFormatter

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
     * Items are appended per section in the order of model.items.
     */
    override fun loadItems(source: Any?): List<BaseAdapterItem> {
        val model = source as FavoritesCompetitionsUiState
        val adapterItems = mutableListOf<BaseAdapterItem>()
        // A section with no teams still gets its spacer and header. Spacer and header ids both
        // derive from sectionId, so sections need distinct ids to keep item ids distinct.
        model.items.forEach { (header, teams) ->
            adapterItems += createSpaceAdapterItem(CommonAdapterItemType.SPACE_24, null, "top_space_${header.sectionId}")
            adapterItems += createAdapterItem(FavoritesCompetitionAdapter.ViewType.GROUP_HEADER, header, header.sectionId)
            // Team entries are not supported and fail on the first one
            teams.forEach { _ -> throw NullPointerException() }
        }
        return adapterItems
    }

    /**
     * Only an image and a title are set for the empty screen.
     */
    override fun emptyState(mapperInputData: Any?): EmptyScreenUiState {
        return EmptyScreenUiState(
            image = 2130969825,
            title = "favorites_empty_competitions".textFormatter(),
        )
    }
}
