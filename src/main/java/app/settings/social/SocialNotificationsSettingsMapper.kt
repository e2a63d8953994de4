/*
 * Turns the social notification input into a settings list, and turns a tapped group back into
 * settings. mapInput builds one row per channel group in enum order. Each row takes its icon and
 * on state from the saved social channels, or from the channel state list when none are saved.
 * loadItems expects the wrapper that mapInput returns and lays its rows out as adapter items with
 * a top space and dividers. mapToSettingsUpdate reads the same channel source with the same on
 * rule, so a toggle flips what the row showed.
 */
package app.settings.social

import app.push.AdapterItemFactory
import app.settings.ui.SettingsCommonItemUiState
import app.settingsnotifications.SettingsNotificationsSocialInputData
import app.settingsnotifications.SettingsNotificationsSocialUiStateWrapper
import base.list.BaseListMapper
import base.list.BaseListUiState
import app.settingsnotifications.SettingsNotificationsSocialFragmentUiState
import app.settingsnotifications.SocialNotificationChannelState
import com.norrivia.notifications.model.NotificationSettings
import core.list.AdapterItemWrapper
import localization3.TextFormatter
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.menu.settings.social.adapter.SettingsNotificationsSocialAdapter
import com.norrivia.menu.settings.social.models.SettingsNotificationsSocialChannelGroups

class SocialNotificationsSettingsMapper(textFormatter: TextFormatter, flags: Int) : BaseListMapper(
    textFormatter, flags
) {
    override fun mapInput(mapperInputData: Any?): Any? {
        // The cast fails on null or on any input of another type.
        val input = mapperInputData as SettingsNotificationsSocialInputData
        val channels = input.notificationSettings.notificationChannelsForSocial
            ?: input.socialNotificationChannelStateList

        return SettingsNotificationsSocialUiStateWrapper(
            SettingsNotificationsSocialChannelGroups.entries.toTypedArray().mapIndexedNotNull { index: Int, group ->
                // Hide private group if social inbox is disabled
                if (!input.isSocialInboxEnabled && group == SettingsNotificationsSocialChannelGroups.PRIVATE_CHAT)
                    // A dropped group still uses up an index, so index and lastIndex below count
                    // every group, hidden ones included.
                    return@mapIndexedNotNull null

                // A group is matched by its first channel type only; with no match, the row gets
                // icon 0 and shows as on.
                val channelState = channels.firstOrNull { it.channel == group.channelTypes.first() }

                SettingsCommonItemUiState(
                    iconRes = channelState?.iconResId ?: 0,
                    text = localizationManager.formatSpannable(
                        when (group) {
                            // This when covers every group as an expression, so a new group needs
                            // its own label key here.
                            SettingsNotificationsSocialChannelGroups.NEW_FOLLOWERS -> "label_social_settings_notifications_new_followers"
                            SettingsNotificationsSocialChannelGroups.FOLLOW_REQUESTS -> "label_social_settings_notifications_follow_requests"
                            SettingsNotificationsSocialChannelGroups.PRIVATE_CHAT -> "label_social_settings_notifications_private_chat"
                            SettingsNotificationsSocialChannelGroups.TICKET_COMMENTS_AND_REACTIONS -> "label_social_settings_notifications_ticket_reactions"
                            SettingsNotificationsSocialChannelGroups.MESSAGE_REQUESTS -> "label_social_settings_notifications_message_requests"
                            SettingsNotificationsSocialChannelGroups.REPLIES -> "label_social_settings_notifications_mentions_replies"
                            SettingsNotificationsSocialChannelGroups.WINNING_TICKETS -> "label_social_settings_notifications_winning_tickets"
                        }
                    ),
                    data = group,
                    isSelected = channelState?.enabled != false,
                    isTop = index == 0,
                    isBottom = index == SettingsNotificationsSocialChannelGroups.entries.toTypedArray().lastIndex
                )
            }
        )
    }

override fun loadItems(source: Any?): List<Any> {
        // Fails on any source except the wrapper that mapInput returns.
        val uiState = source as SettingsNotificationsSocialUiStateWrapper
        val list = mutableListOf<AdapterItemWrapper>()
        list.add(
            AdapterItemFactory.createItem(
                CommonAdapterItemType.SPACE_12,
                id = "top_space"
            )
        )
        // Ids use the row's position in items, so with three rows, the last flagged bottom, the
        // list is top_space, item_0, item_divider_0, item_1, item_divider_1, item_2: six entries.
        uiState.items.forEachIndexed { index, item ->
            list.add(
                AdapterItemFactory.createItem(
                    SettingsNotificationsSocialAdapter.ViewType.ITEM,
                    data = item,
                    id = "item_$index"
                )
            )

            // Only a row flagged isBottom gets no divider after it, and that flag comes from the
            // group's place among all enum entries.
            if (!item.isBottom) {
                list.add(
                    AdapterItemFactory.createItem(
                        CommonAdapterItemType.DIVIDER,
                        id = "item_divider_$index"
                    )
                )
            }
        }
        return list
    }

    /** The screen's state before any settings arrive: its title. */
    fun mapToInitialUiState(): SettingsNotificationsSocialFragmentUiState =
        SettingsNotificationsSocialFragmentUiState(
            title = localizationManager.formatSpannable("label_social_settings_notifications_title"),
        )

    /** The list of channel groups for [input]. */
    internal fun mapToUiState(input: SettingsNotificationsSocialInputData): BaseListUiState = toListUiState(input)

    /**
     * The settings with [group] switched over: the group's channels as the list shows them (saved
     * ones, else the channel states), all turned off when the group shows on and on otherwise.
     */
    internal fun mapToSettingsUpdate(
        input: SettingsNotificationsSocialInputData,
        group: SettingsNotificationsSocialChannelGroups,
    ): NotificationSettings {
        // Same fallback as mapInput: the saved social channels when present, else the channel
        // state list.
        val channels = input.notificationSettings.notificationChannelsForSocial
            ?: input.socialNotificationChannelStateList
        // The same rule as the list: a group shows on unless its first channel's state is off.
        val enabled = channels.firstOrNull { it.channel == group.channelTypes.first() }?.enabled != false
        // Example: the group has types A and B, and the channels hold only A, which is on; enabled
        // is true, so A becomes off and B is appended as off, leaving both off.
        val updated = channels.map { if (it.channel in group.channelTypes) it.copy(enabled = !enabled) else it } +
            group.channelTypes.filter { type -> channels.none { it.channel == type } }
                .map { SocialNotificationChannelState(it, !enabled) }
        // Only the social channel list changes; every other field of the settings is copied as it
        // was.
        return input.notificationSettings.copy(notificationChannelsForSocial = updated)
    }
}
