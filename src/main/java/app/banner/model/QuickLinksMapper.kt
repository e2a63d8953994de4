/*
 * Maps quick-link models into UI states and adapter items. toQuickLinksState localizes titles and
 * builds per-link analytics data, and the static toQuickLinkItems turns those states into adapter
 * items. QuickLinksSectionMapper calls both of them.
 */
package app.banner.model

import app.push.AdapterItemFactory
import base.list.BaseListMapper
import com.norrivia.home.adapter.HomeQuickLinksAdapter
import home.HomeQuickLinkAnalyticsData
import home.HomeQuickLinkUiState
import home.HomeQuickLinksListMapperInputModel
import home.HomeQuickLinksListUiState
import localization3.TextFormatter

class QuickLinksMapper(localizationManager: TextFormatter, version: Int) : BaseListMapper(localizationManager, version) {
    override fun mapInput(o: Any?): Any? {
        return this.toQuickLinksState(o as HomeQuickLinksListMapperInputModel)
    }

    override fun loadItems(o: Any?): List<Any> {
        return toQuickLinkItems(o as HomeQuickLinksListUiState)
    }

    fun toQuickLinksState(input: HomeQuickLinksListMapperInputModel): HomeQuickLinksListUiState {
        val list = input.quickLinks.mapIndexed { position, quickLink ->
            val titleKey = quickLink.titleLocalisationKey
            // A missing key, or formatString returning null, gives an empty title rather than
            // null.
            val title = (if (titleKey != null) {
                formatString(titleKey)
            } else {
                null
            }) ?: ""
            // Only the text after the last dot is kept. For example, "casino.lobby.slots" gives
            // "slots", a name with no dot is kept whole, and a null name stays null.
            val name = quickLink.name?.split(".")?.lastOrNull()
            // position is the zero-based index in input.quickLinks, and input.userId is attached
            // to each link's analytics.
            val analyticsData = HomeQuickLinkAnalyticsData(
                quickLink.id,
                quickLink.name,
                quickLink.titleLocalisationKey,
                quickLink.deepLink,
                quickLink.validFrom,
                quickLink.validTo,
                position,
                input.userId
            )
            HomeQuickLinkUiState(
                quickLink.id,
                title,
                quickLink.imageUrl,
                quickLink.backgroundImageUrl,
                quickLink.deepLinkData,
                name,
                analyticsData
            )
        }
        return HomeQuickLinksListUiState(list)
    }

    companion object {
        @JvmStatic
        fun toQuickLinkItems(uiState: HomeQuickLinksListUiState): ArrayList<Any> {
            val items = uiState.quickLinkWrapperUiState
            val list = ArrayList<Any>()
            for ((index, link) in items.withIndex()) {
                // Item ids come from the position and the title, so links with the same title,
                // including several empty titles, still get distinct ids.
                list.add(AdapterItemFactory.createItem(HomeQuickLinksAdapter.ViewType.QUICK_LINK, link, "quick_link_${index}_${link.title}"))
            }
            return list
        }
    }
}
