/*
 * Lays out the favorite teams notifications list as adapter items and supplies its empty screen.
 * loadItems works from an already built NotificationsFavoritesUiStateWrapper, putting an optional
 * info row first and then, for each group, a spacer, a header and one row per entry. emptyState
 * gives a fixed image and the localized empty teams title.
 */
package app.favorites3

import app.push.AdapterItemFactory
import base.list.BaseListMapper
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.menu.notifications.favorites.adapter.NotificationsFavoritesAdapter.ViewType
import core.list.AdapterItemWrapper
import empty.screen.EmptyScreenUiState
import localization3.TextFormatter
import notifications.favorites.NotificationsFavoritesInput
import notifications.favorites.NotificationsFavoritesUiStateWrapper

class FavoritesListMapper(localizationManager: TextFormatter, flags: Int) : BaseListMapper(localizationManager, flags) {
    override fun mapInput(input: Any?): NotificationsFavoritesUiStateWrapper {
        input as NotificationsFavoritesInput
        // This input is never turned into a state; the call always fails.
        throw NullPointerException()
    }

    override fun loadItems(uiState: Any?): List<AdapterItemWrapper> {
        val state = uiState as NotificationsFavoritesUiStateWrapper

        val items = mutableListOf<AdapterItemWrapper>()
        val groups = state.items

        // The disabled notifications info row is added only when there is at least one group, so
        // an empty list never shows it even if the state carries one.
        state.disabledNotificationUiState
                ?.takeIf { state.items.isNotEmpty() }
                ?.also {
                    items += AdapterItemFactory.createItem(
                            ViewType.FAVORITES_INFO,
                            it,
                            "notifications_disabled_info",
                    )
                }

        // With the info row and one group of two entries, the list is info, spacer, header, entry,
        // entry: 5 items. Spacer and header ids come from sectionId, so two groups with the same
        // sectionId give duplicate ids.
        groups.forEach { (item, list) ->
            items += AdapterItemFactory.createCommonItem(
                type = CommonAdapterItemType.SPACE_24,
                data = null,
                uniqueAdapterId = "top_space_${item.sectionId}",
            )

            items += AdapterItemFactory.createItem(
                    ViewType.GROUP_HEADER,
                    item,
                    item.sectionId,
            )

            // Then one row per entry of the group.
            list.forEach {
                // The entry itself is its adapter id, so the same entry twice in a group yields
                // two items with equal ids.
                items += AdapterItemFactory.createItem(
                        type = ViewType.FAVORITE_TEAM,
                        data = it,
                        id = it,
                )
            }
        }
        return items
    }

    override fun emptyState(input: Any?): EmptyScreenUiState {
        // The cast only checks the input type; input of another type throws ClassCastException,
        // and the returned state never depends on the input.
        input as NotificationsFavoritesInput
        return EmptyScreenUiState(
                imageAttr = 2130970006,
                title = localizationManager.getSpannedText("favorites_empty_teams"),
        )
    }
}
