/*
 * Each attribution method writes a SessionAttribution to the shared SessionTracker and then sends
 * the matching Events.SessionAttribution payload through logEvent, which hands it to the inherited
 * trackPayload. The tracker holds a single attribution, so the latest call replaces any earlier
 * one. The push path keys the attribution by the notification id; the deep link path keys it by
 * the link's UTM source, medium and campaign.
 */
package analytics

import analytics.session.SessionTracker
import analytics.wiring.AnalyticsManager
import app.network2.BaseRegistrationPresenter
import com.google.gson.Gson
import com.norrivia.analytics.model.LinkPayload
import com.norrivia.analytics.model.SessionAttribution
import com.norrivia.analytics.model.SessionAttributionType
import com.norrivia.core.link.UtmParams
import com.norrivia.multiplatform.data.core.analytics.generated.AttributionContent
import com.norrivia.multiplatform.data.core.analytics.generated.EventPayload
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import com.norrivia.multiplatform.data.core.analytics.generated.SessionAttributionType as EventAttributionType

/**
 * Logs where the session came from (push, deep link or AppsFlyer link): keeps it on the session
 * state for the session events and logs it as a session attribution event.
 */
class SplashBootstrapper(
    gson: Gson,
    analyticsManager: AnalyticsManager,
    val attributionState: SessionTracker,
) : BaseRegistrationPresenter(gson, analyticsManager) {

    /**
     * Every attribution event passes through here, so this is the one place they reach the
     * tracking base.
     */
    fun logEvent(event: EventPayload) {
        trackPayload(event)
    }

    fun logSessionAttributionPushNotification(pushNotificationId: String) {
        // Stored before the event is sent, replacing whatever attribution the tracker held.
        attributionState.attribution = SessionAttribution(
            sessionAttributionType = SessionAttributionType.SESSION_ATTRIBUTION_TYPE_PUSH_NOTIFICATION,
            pushId = pushNotificationId,
        )
        logEvent(
            Events.SessionAttribution(
                EventAttributionType.SESSION_ATTRIBUTION_TYPE_PUSH_NOTIFICATION,
                AttributionContent.PushId(pushNotificationId),
            ),
        )
    }

    fun logSessionAttributionDeepLink(link: String, utmParams: UtmParams) {
        // The tracker keeps only the UTM source, medium and campaign, not the link itself.
        attributionState.attribution = SessionAttribution(
            sessionAttributionType = SessionAttributionType.SESSION_ATTRIBUTION_TYPE_DEEP_LINK,
            linkPayload = LinkPayload(source = utmParams.source, medium = utmParams.medium, campaign = utmParams.campaign),
        )
        // Unlike the stored attribution, the event payload also carries the full link; its three
        // trailing fields are sent as null.
        logEvent(
            Events.SessionAttribution(
                EventAttributionType.SESSION_ATTRIBUTION_TYPE_DEEP_LINK,
                AttributionContent.LinkPayload(utmParams.source, utmParams.medium, utmParams.campaign, link, null, null, null),
            ),
        )
    }
}
