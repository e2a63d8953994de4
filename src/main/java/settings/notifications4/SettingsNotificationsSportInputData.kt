package settings.notifications4

import com.norrivia.notifications.model.NotificationSettings
import com.norrivia.notifications.model.NotificationSportChannels

/**
 * Represents data to calculate sport bottom sheet ui state.
 *
 * @property sportId                        unique sport id.
 * @property notificationSettings           sport push notification settings.
 * @property sportNotificationChannelsList  list of sport notification channels.
 */
data class SettingsNotificationsSportInputData(
    val sportId: Int,
    val notificationSettings: NotificationSettings,
    val sportNotificationChannelsList: List<NotificationSportChannels>
)
