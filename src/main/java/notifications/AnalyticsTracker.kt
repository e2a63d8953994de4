package notifications

import analytics.wiring.AnalyticsManager
import android.content.Intent
import app.network2.BaseRegistrationPresenter
import com.google.gson.Gson
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import com.norrivia.multiplatform.data.core.analytics.generated.NotificationType
import ie.imobile.extremepush.api.model.Message

/**
 * Notification analytics: tells XtremePush push intents apart, reads their link, and logs a
 * push being opened.
 */
class AnalyticsTracker(
    gson: Gson,
    analyticsManager: AnalyticsManager,
) : BaseRegistrationPresenter(gson, analyticsManager) {

    fun isXpPushIntent(intent: Intent): Boolean = intent.hasExtra(XP_PUSH_MESSAGE)

    fun getXpPushLink(intent: Intent): String? =
        intent.getParcelableExtra<Message>(XP_PUSH_MESSAGE)?.deeplink

    fun logPushOpened(pushId: String) {
        trackPayload(Events.Notification(NotificationType.NOTIFICATION_TYPE_OPEN, pushId))
    }

    companion object {
        /** The extra XtremePush puts its message under in the intent a push tap starts. */
        private const val XP_PUSH_MESSAGE = "ie.imobile.extremepush.GCMIntenService.extras_push_message"
    }
}
