/*
 * Turns a JSON push payload into a NotificationPayload with Gson, builds the notification through
 * PushNotificationBuilder and shows it through NotificationPoster.
 */
package app.integration

import com.google.gson.Gson
import com.norrivia.notifications.push.model.NotificationPayload
import logging.Log2
import notifications4.PushNotificationBuilder
import pushapi.PayloadHandler
import app.notifications3.NotificationPoster
import app.notifications3.NotificationTokenStore

class NotificationPushHandler(
    private val gson: Gson,
    private val mapper: PushNotificationBuilder,
    private val notificationBuilder: NotificationPoster,
    val notificationPushTokenManager: NotificationTokenStore,
) : PayloadHandler {

    override fun handlePayload(payload: String?) {
        // Any exception from parsing, building or showing is caught and logged at debug level with
        // the raw payload, so it is not rethrown to the caller.
        runCatching {
            // A null result from gson.fromJson hits !! and is logged like any other failure.
            gson.fromJson(payload, NotificationPayload::class.java)!!.let { p ->
                notificationBuilder.show(
                    notificationPayload = p,
                    notificationsWrapper = mapper.buildNotification(p)
                )
            }
        }.onFailure { throwable ->
            Log2.d("Error on notification: $payload", emptyArray(), throwable)
        }
    }
}
