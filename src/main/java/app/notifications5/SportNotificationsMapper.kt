/*
 * Builds the per-sport notification settings list: the alert channels a sport offers, each with an
 * on/off state, as rows for the sport settings adapter. mapInput resolves the channels through
 * getChannelsForSport and gives each row an icon, a localized label, a selected flag and top and
 * bottom flags. It wraps the rows in SettingsNotificationsSportUiStateWrapper, and loadItems turns
 * that wrapper into a top spacer, the rows and dividers between them. Every lookup matches a sport
 * by comparing sportBetRadarId with the input's sportId and takes the first match.
 */
package app.notifications5

import app.push.AdapterItemFactory
import app.settings.ui.SettingsCommonItemUiState
import base.list.BaseListMapper
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.menu.settings.sports.adapter.SettingsNotificationsSportAdapter
import com.norrivia.notifications.model.NotificationChannel
import com.norrivia.notifications.model.NotificationChannelState
import core.list.AdapterItemWrapper
import localization3.TextFormatter
import settings.notifications4.SettingsNotificationsSportInputData
import settings.notifications4.SettingsNotificationsSportUiStateWrapper

class SportNotificationsMapper(localizationManager: TextFormatter, flags: Int) : BaseListMapper(localizationManager, flags) {
    override fun mapInput(mapperInputData: Any?): Any? {
        val data = mapperInputData as SettingsNotificationsSportInputData
        val mergedChannels = getChannelsForSport(data)
        // The sport's default channels are looked up here again only to supply icons that the
        // resolved channels lack.
        val defaultChannels = data.sportNotificationChannelsList.firstOrNull {
            it.sportBetRadarId == data.sportId
        }?.channels
        // A channel's own icon wins; otherwise the default channel with the same channel value
        // supplies one, and with neither the icon is null.
        val items = mergedChannels?.mapIndexed { index, item ->
            val itemResId = item.iconResId
                ?: defaultChannels
                    ?.firstOrNull { defaultItem ->
                        defaultItem.channel == item.channel
                    }
                    ?.iconResId
            // ENDED and TENNIS_MATCH share the End label, and any channel not listed gets an empty
            // key.
            val textKey = when (item.channel) {
                NotificationChannel.REMINDER -> "Reminder"
                NotificationChannel.GOAL -> "Goals"
                NotificationChannel.PENALTY_MISSED -> "Missed_Penalty"
                NotificationChannel.PENALTY_AWARDED -> "Penalty_Awarded"
                NotificationChannel.PENALTY_SHOOTOUT -> "Penalty_Shootout"
                NotificationChannel.STARTED -> "Beginning"
                NotificationChannel.SCORE_CHANGE -> "Score_Change"
                NotificationChannel.LEAD_CHANGE -> "Lead_Change"
                NotificationChannel.ENDED,
                NotificationChannel.TENNIS_MATCH -> "End"
                NotificationChannel.LINEUPS -> "Lineup"
                NotificationChannel.YELLOW_CARD -> "Yellow_Card"
                NotificationChannel.RED_CARD -> "Red_Card"
                NotificationChannel.TENNIS_BREAK -> "Break"
                NotificationChannel.TENNIS_GAME -> "Game"
                NotificationChannel.TENNIS_SET -> "Sets"
                NotificationChannel.TENNIS_TIEBREAK -> "Tie_Break"
                NotificationChannel.PERIOD_STARTED -> "Period_Started"
                NotificationChannel.PERIOD_FINISHED -> "Period_Finished"
                NotificationChannel.EVENT_HIGHLIGHT -> "Highlights"
                else -> ""
            }
            // isTop and isBottom mark the first and last rows, so with a single channel both are
            // true; isSelected mirrors the channel's enabled flag.
            SettingsCommonItemUiState(
                iconRes = itemResId,
                text = localizationManager.formatSpannable(textKey),
                data = item.channel,
                isSelected = item.enabled,
                isTop = index == 0,
                isBottom = index == mergedChannels.lastIndex,
            )
        } ?: emptyList()
        return SettingsNotificationsSportUiStateWrapper(items)
    }

    /**
     * For three rows the list is spacer, row, divider, row, divider, row: 6 items. A divider
     * follows every row except the one marked isBottom.
     */
    override fun loadItems(source: Any?): List<Any> {
        val state = source as SettingsNotificationsSportUiStateWrapper

        val items = state.items

        return buildList {
            add(
                AdapterItemFactory.createCommonItem(
                    CommonAdapterItemType.SPACE_12,
                    data = null,
                    uniqueAdapterId = "top_space",
                ),
            )
            // Each row's adapter id is its channel's enum name, and it is null when the row's data
            // is null.
            items.forEachIndexed { i, item ->
                add(
                    AdapterItemFactory.createItem(
                        SettingsNotificationsSportAdapter.ViewType.SPORT,
                        item,
                        (item.data as NotificationChannel?)?.name,
                    ),
                )
                if (!item.isBottom) {
                    add(
                        AdapterItemFactory.createCommonItem(
                            CommonAdapterItemType.DIVIDER,
                            data = null,
                            uniqueAdapterId = "item_divider_$i",
                        ),
                    )
                }
            }
        }
    }

    companion object {
        // Channels from the notification settings take precedence over the sport's default channels.
        fun getChannelsForSport(input: SettingsNotificationsSportInputData): List<NotificationChannelState>? {
            // Order of precedence: the settings channels for the sport, then the sport's default
            // channels, then an empty list. A settings entry with an empty channel list still
            // wins, because only null falls through.
            val channels = input.sportNotificationChannelsList.firstOrNull {
                it.sportBetRadarId == input.sportId
            }?.channels
            val mergedChannels = input.notificationSettings
                    .notificationChannelsForSport
                    ?.firstOrNull {
                        it.sportBetRadarId == input.sportId
                    }
                    ?.channels

            return mergedChannels
                    ?: channels
                    ?: emptyList()
        }
    }
}
