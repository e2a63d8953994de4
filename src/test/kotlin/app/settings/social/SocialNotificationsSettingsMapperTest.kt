/*
 * Checks SocialNotificationsSettingsMapper, which builds one switch row per social channel group,
 * separated by dividers and preceded by a spacer. A saved channel state overrides the default
 * state passed in. A group with neither state is shown as on. The private-chat group is dropped
 * when the social inbox is off.
 */
package app.settings.social

import app.settings.ui.SettingsCommonItemUiState
import app.settingsnotifications.SettingsNotificationsSocialInputData
import app.settingsnotifications.SocialNotificationChannelState
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.menu.settings.social.models.SettingsNotificationsSocialChannelGroups
import com.norrivia.notifications.model.NotificationSettings
import core.list.AdapterItemWrapper
import localization3.KeyEchoTextFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SocialNotificationsSettingsMapperTest {

    private val formatter = KeyEchoTextFormatter()

    private val mapper = SocialNotificationsSettingsMapper(formatter, 0)

    /**
     * Keeps only the switch rows and drops spacers and dividers, so the assertions can look rows
     * up by group.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rows(input: SettingsNotificationsSocialInputData): List<SettingsCommonItemUiState> =
        (mapper.toListUiState(input).items as List<AdapterItemWrapper>)
            .filter { it.data is SettingsCommonItemUiState }
            .map { it.data as SettingsCommonItemUiState }

    @Test
    fun savedChannelStatesWinAndPrivateChatIsHiddenWithoutSocialInbox() {
        // The saved settings turn NEW_FOLLOWER off, while the defaults below turn the same channel
        // on; the saved value must win.
        val saved = NotificationSettings(
            notificationChannelsForSocial = listOf(SocialNotificationChannelState("NEW_FOLLOWER", enabled = false)),
        )
        val input = SettingsNotificationsSocialInputData(
            saved,
            listOf(SocialNotificationChannelState("NEW_FOLLOWER", enabled = true)),
            isSocialInboxEnabled = false,
        )

        val rows = rows(input)

        // With isSocialInboxEnabled false, no row for PRIVATE_CHAT is built.
        assertFalse(rows.any { it.data == SettingsNotificationsSocialChannelGroups.PRIVATE_CHAT })
        val followers = rows.first { it.data == SettingsNotificationsSocialChannelGroups.NEW_FOLLOWERS }
        assertFalse(followers.isSelected)
        // The label text equals its localization key with the formatter used here.
        assertEquals("label_social_settings_notifications_new_followers", followers.text.toString())
        // A group with no saved channel state shows switched on.
        assertTrue(rows.first { it.data == SettingsNotificationsSocialChannelGroups.REPLIES }.isSelected)
    }

    @Test
    fun everyRowButTheBottomOneIsFollowedByADivider() {
        // With the inbox enabled and no channel states, every group gets a row.
        val input = SettingsNotificationsSocialInputData(NotificationSettings(), emptyList(), isSocialInboxEnabled = true)

        @Suppress("UNCHECKED_CAST")
        val items = mapper.toListUiState(input).items as List<AdapterItemWrapper>

        // The list opens with a 12-unit spacer rather than a row.
        assertEquals(CommonAdapterItemType.SPACE_12, items.first().type)
        assertEquals(SettingsNotificationsSocialChannelGroups.entries.size, items.count { it.data is SettingsCommonItemUiState })
        // With n groups there are n rows and n − 1 dividers, because the last row gets none.
        assertEquals(SettingsNotificationsSocialChannelGroups.entries.size - 1, items.count { it.type == CommonAdapterItemType.DIVIDER })
        // The final item is a row flagged as the bottom one, which confirms no divider or spacer
        // follows it.
        assertTrue((items.last().data as SettingsCommonItemUiState).isBottom)
    }
}
