/*
 * Builds the notification-settings list of sports. mapInput filters and sorts the sport channels
 * and wraps each one as a settings row carrying the sport's id. loadItems lays those rows out
 * between spacers and dividers, after an optional friends entry. loadItems expects the wrapper
 * that mapInput returns.
 */
package settings.notifications2

import app.push.AdapterItem
import app.bonus.FieldComparator
import app.push.AdapterItemFactory
import app.settings.ui.SettingsCommonItemUiState
import base.list.BaseListMapper
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.menu.settings.notifications.adapter.SettingsNotificationsAdapter
import com.norrivia.menu.settings.notifications.models.SettingsNotificationsType
import com.norrivia.notifications.model.NotificationSportChannels
import localization3.TextFormatter
import settings.notifications3.SettingsNotificationsActionWrapper
import settings.notifications3.SettingsNotificationsDataWrapper
import settings.notifications3.SettingsNotificationsUiStateWrapper

class NotificationSportsStateMapper(
    textFormatter: TextFormatter,
    font: Int
) : BaseListMapper(textFormatter, font) {

    /**
     * Every element of sportList is cast to NotificationSportChannels, so another element type
     * throws. A missing icon becomes 0, and a missing name is formatted as an empty string.
     */
    override fun mapInput(mapperInputData: Any?): Any? {
        val input = mapperInputData as SettingsNotificationsDataWrapper
        val sportList = input.sportList

        // Sports with betRadar id 0 are dropped before sorting by sportOrder. The top and
        // bottom flags are computed on the filtered list, so they match the rows that get shown.
        // The friends entry is always null from this path.
        return SettingsNotificationsUiStateWrapper(
            friendsNotificationsUiState = null,
            sportUiStateList = sportList
                .map { it as NotificationSportChannels }
                .filter { sport -> sport.sportBetRadarId != 0 }
                .sortedWith(FieldComparator(25))
                .let { sports ->
                    sports.mapIndexed { index, sport ->
                        SettingsCommonItemUiState(
                            iconRes = sport.sportIconResId ?: 0,
                            text = localizationManager.formatSpannable(sport.sportName.orEmpty()),
                            data = SettingsNotificationsActionWrapper(
                                type = SettingsNotificationsType.SPORT,
                                sportId = sport.sportBetRadarId
                            ),
                            isTop = index == 0,
                            isBottom = index == sports.lastIndex
                        )
                    }
                }
        )
    }

    /**
     * Emits a top spacer, then the friends row and its spacer when present, then one row per sport
     * tagged with its sportId. Example: three sports yield row, divider, row, divider, row,
     * spacer.
     */
    override fun loadItems(source: Any?): List<Any> = mutableListOf<AdapterItem<*>>().apply {
        val uiState = source as SettingsNotificationsUiStateWrapper
        add(AdapterItemFactory.ofType(CommonAdapterItemType.SPACE_12, tag = "top_space"))

        uiState.friendsNotificationsUiState?.let { state ->
            add(
                AdapterItemFactory.withTag(
                    AdapterItemFactory.create(SettingsNotificationsAdapter.ViewType.ITEM_MORE, state),
                    tag = "friends"
                )
            )
            // This spacer separates the friends row from the sport rows below it.
            add(AdapterItemFactory.ofType(CommonAdapterItemType.SPACE_12, tag = "friends_space"))
        }

        uiState.sportUiStateList.forEach { item ->
            add(
                AdapterItemFactory.withTag(
                    AdapterItemFactory.create(SettingsNotificationsAdapter.ViewType.ITEM_MORE, item),
                    tag = (item.data as SettingsNotificationsActionWrapper?)?.sportId
                )
            )

            // Rows before the last are followed by a divider, and the last row gets a 12 spacer
            // instead; both tags embed the row's displayed text.
            if (!item.isBottom) {
                add(AdapterItemFactory.ofType(CommonAdapterItemType.DIVIDER, tag = "sport_${item.text}_divider"))
            } else {
                add(AdapterItemFactory.ofType(CommonAdapterItemType.SPACE_12, tag = "sport_${item.text}_space"))
            }
        }
    }
}
