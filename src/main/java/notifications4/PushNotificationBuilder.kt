package notifications4

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import app.core.UiHelpers
import app.notifications.model.NotificationsWrapper
import app.theme3.ThemeResolver
import com.norrivia.notifications.push.model.NotificationPayload
import compat.BigTextStyle
import compat.NotificationBuilder
import localization3.TextFormatter

/**
 * Builds a notification and a group summary under the same group key, returned together with the
 * channel name.
 */
class PushNotificationBuilder(
    val context: Context,
    val localizationManager: TextFormatter,
    val resProvider: ThemeResolver,
) {

    fun buildNotification(notificationPayload: NotificationPayload): NotificationsWrapper {
        val smallIcon = resProvider.getResourceIdForAttr(R.attr.appLogoSmallIcon)
        // Args are applied only when present. Otherwise the title is used as given.
        val title = if (!notificationPayload.titleArgs.isNullOrEmpty()) {
            localizationManager.formatTemplate(notificationPayload.title, notificationPayload.titleArgs)
        } else {
            notificationPayload.title
        }
        val body = if (!notificationPayload.bodyArgs.isNullOrEmpty()) {
            localizationManager.formatTemplate(notificationPayload.body, notificationPayload.bodyArgs)
        } else {
            notificationPayload.body
        }
        // Limits apply after formatting, so substituted args count toward the length.
        val limitedTitle = NotificationBuilder.limitLength(title)
        val limitedBody = NotificationBuilder.limitLength(body)

        // Payloads without a threadId share one group and therefore one summary.
        val threadId = notificationPayload.threadId ?: "default_thread_id"

        val singlePushBuilder = NotificationBuilder(context, "com.norrivia.games").apply {
            notification.icon = smallIcon
            contentTitle = limitedTitle
            contentText = limitedBody
            setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    resProvider.getResourceIdForAttr(R.attr.appLogoSmallIcon),
                ),
            )
            groupKey = threadId
            color = UiHelpers.resolveColorAttr(context, android.R.attr.colorPrimary)
            groupAlertBehavior = 0
            setStyle(
                BigTextStyle().apply {
                    bigContentTitle = limitedTitle
                    summaryText = limitedBody
                    summaryTextSet = true
                },
            )
            setFlag(Notification.FLAG_AUTO_CANCEL, true)

            // toInt keeps the low 32 bits of the millisecond time. Builds in different
            // milliseconds get different request codes, so FLAG_UPDATE_CURRENT does not overwrite
            // an earlier notification's intent.
            val requestCode = System.currentTimeMillis().toInt()
            val intent = Intent()
            val appLink = context.getString(R.string.deep_link_scheme)
            val deepLink = when {
                notificationPayload.link.isNullOrBlank() -> Uri.parse("$appLink://")
                notificationPayload.link!!.startsWith("http://") ||
                        notificationPayload.link!!.startsWith("https://") -> {
                    Uri.parse("$appLink://web?link=${notificationPayload.link}")
                }

                else -> Uri.parse(notificationPayload.link)
            }
            intent.data = deepLink
            intent.putExtra("intent_field_is_from_push", true)

            // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 or later.
            contentIntent = PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }.build()

        val summaryPushBuilder = NotificationBuilder(context, "com.norrivia.games").apply {
            notification.icon = smallIcon
            groupKey = threadId
            setStyle(
                BigTextStyle().apply {
                    bigContentTitle = limitedTitle
                    summaryText = limitedBody
                    summaryTextSet = true
                },
            )
            // Only this builder is the group summary. It has no contentIntent.
            groupSummary = true
            setFlag(Notification.FLAG_AUTO_CANCEL, true)
        }.build()

        val channelName = context.getString(R.string.push_notification_channel_name)

        return NotificationsWrapper(
            channelName,
            singlePushBuilder,
            summaryPushBuilder,
            threadId,
        )
    }
}
