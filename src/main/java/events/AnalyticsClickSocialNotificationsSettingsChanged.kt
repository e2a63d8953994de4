/*
 * Records which social notification type was switched and whether it is now on.
 */
package events

import com.norrivia.core.analytics.model.socialclick.SocialSettingsNotificationType

data class AnalyticsClickSocialNotificationsSettingsChanged(
    val notificationType: SocialSettingsNotificationType,
    val isEnabled: Boolean
)
