/*
 * Wraps the quick-links load result into a single home section. toQuickLinksSectionState records
 * the loading state and delegates per-link mapping to QuickLinksMapper. loadItems then shows a
 * placeholder, one section item holding all link items, or nothing.
 */
package app.banner.model

import app.push.AdapterItemFactory
import base.list.BaseListMapper
import com.norrivia.home.adapter.HomeCommonViewTypes
import home.HomeQuickLinksListMapperInputModel
import home.HomeQuickLinksMapperInputModel
import home.HomeQuickLinksUiState
import home.HomeQuickLinksWrapperUiState
import common.result.LaunchEmpty
import localization3.TextFormatter
import quicklink2.QuickLink

class QuickLinksSectionMapper(
    localizationManager: TextFormatter,
    val quickLinksMapper: QuickLinksMapper,
) : BaseListMapper(localizationManager, 0) {

    override fun mapInput(o: Any?): Any? {
        return toQuickLinksSectionState(o as HomeQuickLinksMapperInputModel)
    }

    /**
     * Shows a placeholder while loading. Once loaded, a section item appears only when links exist
     * and the list is not empty. Otherwise the list is empty.
     */
    override fun loadItems(o: Any?): List<Any> {
        val wrapper = o as HomeQuickLinksWrapperUiState
        val list = ArrayList<Any>()
        if (!wrapper.isLoaded) {
            list.add(AdapterItemFactory.createPlaceholderItem(HomeCommonViewTypes.QUICK_LINKS_LOADING, null, "home_quick_links_placeholder"))
        } else {
            val quickLinks = wrapper.quickLinks
            if (quickLinks != null) {
                val links = quickLinks.quickLinkWrapperUiState
                if (links != null && links.isNotEmpty()) {
                    val types = HomeCommonViewTypes.QUICK_LINKS
                    quickLinksMapper.javaClass
                    // The link items are built first and nested inside HomeQuickLinksUiState, so
                    // the whole row appears as one item with the id "home_quick_links".
                    val items = QuickLinksMapper.toQuickLinkItems(quickLinks)
                    list.add(AdapterItemFactory.createItem(types, HomeQuickLinksUiState(items), "home_quick_links"))
                }
            }
        }
        return list
    }

    fun toQuickLinksSectionState(input: HomeQuickLinksMapperInputModel): HomeQuickLinksWrapperUiState {
        val result = input.quickLinksResult
        // Any result other than LaunchEmpty counts as loaded.
        val isLoaded = result.result !is LaunchEmpty
        // When the result holds no list, the state is null and loadItems emits nothing once
        // loaded.
        val list = result.getOrNull() as List<QuickLink>?
        val state = if (list != null) {
            // The list and the user id are passed on so each link's analytics carries
            // input.userId.
            quickLinksMapper.toQuickLinksState(HomeQuickLinksListMapperInputModel(list, input.userId))
        } else {
            null
        }
        return HomeQuickLinksWrapperUiState(isLoaded, state)
    }

    companion object {

        const val layoutVersion = 0
    }
}
