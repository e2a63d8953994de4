/*
 * Bundles saved notification settings, per-channel social states and the social inbox flag for
 * building this screen.
 */
package app.settingsnotifications

import com.norrivia.notifications.model.NotificationSettings

internal data class SettingsNotificationsSocialInputData(
    val notificationSettings: NotificationSettings,
    val socialNotificationChannelStateList: List<SocialNotificationChannelState>,
    val isSocialInboxEnabled: Boolean
)
