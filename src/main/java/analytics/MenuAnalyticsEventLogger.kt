package analytics

import analytics.wiring.AnalyticsManager
import app.network2.BaseRegistrationPresenter
import com.google.gson.Gson
import com.norrivia.multiplatform.data.core.analytics.generated.EventPayload
import com.squareup.wire.AndroidMessage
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
    /** Logs [message] (a click) as [eventName]. */
    fun logClick(eventName: String, message: AndroidMessage<*, *>) = trackMessage(eventName, message)

    /** Logs the multiplatform event [payload]. */
    fun logMultiplatformEvent(payload: EventPayload) = trackPayload(payload)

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
