package analytics

import analytics.wiring.AnalyticsManager
import app.network2.BaseRegistrationPresenter
import com.google.gson.Gson
import com.norrivia.menu.settings.social.models.SettingsNotificationsSocialChannelGroups

/**
 * Logs the menu and settings screens' events through the shared tracking base.
 */
class MenuAnalyticsEventLogger(
    gson: Gson,
    analyticsManager: AnalyticsManager,
) : BaseRegistrationPresenter(
    gson,
    analyticsManager,
) {
    /**
     * The switched social notification group goes out as event_label.
     */
    fun logSocialChannelGroupsChanged(group: SettingsNotificationsSocialChannelGroups) {
        trackEvent(
            createBundle(Pair("event_label", group.name)),
            "Settings_Social_Notifications",
        )
    }
}
