/*
 * Turns a push payload into a pair of notifications: a main one with title, body, icons, theme
 * color, big-text style and a tap intent, and a group summary sharing the same thread ID. Title
 * and body go through TextFormatter only when their args are present. The tap target is a deep
 * link derived from the payload link. Both notifications return in a NotificationsWrapper with the
 * channel name and group ID.
 */
package notifications4

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import app.R
import app.notifications.model.NotificationsWrapper
import app.theme3.ThemeResolver
import com.norrivia.notifications.push.model.NotificationPayload
import androidx.core.app.NotificationCompat
import localization3.TextFormatter
import theme.resolveColorAttr

class PushNotificationBuilder(
    val context: Context,
    val localizationManager: TextFormatter,
    val resProvider: ThemeResolver,
) {

    fun buildNotification(notificationPayload: NotificationPayload): NotificationsWrapper {
        val smallIcon = resProvider.getResourceIdForAttr(R.attr.appLogoSmallIcon)
        // Null or empty args skip formatting, so the raw title is shown as it arrives,
        // placeholders included.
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
        // The builder's and style's setters limit the length after formatting, so substituted
        // args count toward the length.
        val limitedTitle = title
        val limitedBody = body

        // Pushes without a threadId all share one fallback group, so they stack under a single
        // summary.
        val threadId = notificationPayload.threadId ?: "default_thread_id"

        // Both builders use this channel ID; the channel is not created here.
        val singlePushBuilder = NotificationCompat.Builder(context, "com.norrivia.games").apply {
            setSmallIcon(smallIcon)
            setContentTitle(limitedTitle)
            setContentText(limitedBody)
            setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    resProvider.getResourceIdForAttr(R.attr.appLogoSmallIcon),
                ),
            )
            setGroup(threadId)
            setColor(context.resolveColorAttr(android.R.attr.colorPrimary))
            setGroupAlertBehavior(0)
            setStyle(
                NotificationCompat.BigTextStyle()
                    .setBigContentTitle(limitedTitle)
                    .setSummaryText(limitedBody),
            )
            setAutoCancel(true)

            // The millisecond clock truncated to Int gives a request code that usually differs
            // between pushes built at different moments, which keeps their PendingIntents
            // separate. With FLAG_UPDATE_CURRENT, a match on request code and intent updates the
            // existing extras instead.
            val requestCode = System.currentTimeMillis().toInt()
            val intent = Intent()
            val appLink = context.getString(R.string.deep_link_scheme)
            // A null or blank link opens the app's bare scheme. An http or https link is
            // percent-encoded whole into the link parameter of the app's web route, so its own ?
            // and & don't split the outer query. Any other link is parsed and used as given.
            val deepLink = when {
                notificationPayload.link.isNullOrBlank() -> Uri.parse("$appLink://")
                notificationPayload.link!!.startsWith("http://") ||
                        notificationPayload.link!!.startsWith("https://") -> {
                    Uri.parse("$appLink://web?link=${Uri.encode(notificationPayload.link)}")
                }

                else -> Uri.parse(notificationPayload.link)
            }
            intent.data = deepLink
            intent.putExtra("intent_field_is_from_push", true)

            // FLAG_IMMUTABLE states the mutability that Android 12 and later require for every
            // PendingIntent.
            setContentIntent(
                PendingIntent.getActivity(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ),
            )
        }.build()

        // The summary has no text, color or content intent of its own. Sharing the main
        // notification's group and setting setGroupSummary lets the system collapse several pushes
        // of one thread under it.
        val summaryPushBuilder = NotificationCompat.Builder(context, "com.norrivia.games").apply {
            setSmallIcon(smallIcon)
            setGroup(threadId)
            setStyle(
                NotificationCompat.BigTextStyle()
                    .setBigContentTitle(limitedTitle)
                    .setSummaryText(limitedBody),
            )
            setGroupSummary(true)
            setAutoCancel(true)
        }.build()

        val channelName = context.getString(R.string.push_notification_channel_name)

        return NotificationsWrapper(
            channelName = channelName,
            mainNotification = singlePushBuilder,
            summaryNotification = summaryPushBuilder,
            groupId = threadId,
        )
    }
}
