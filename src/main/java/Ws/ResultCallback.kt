package Ws

import app.integration.NotificationPushHandler
import com.norrivia.notifications.model.NotificationServicesType
import com.norrivia.notifications.model.NotificationTokenData
import com.norrivia.vendor.notifications.FirebasePushService
import io.reactivex.rxjava3.functions.Consumer

/**
 * A push service's result; [kind] 5 registers the FCM token it got with the app's token store.
 */
class ResultCallback(private val kind: Int, private val service: Any) : Consumer<String> {

    override fun accept(value: String) {
        when (kind) {
            5 -> {
                val handler = (service as FirebasePushService).presenter as NotificationPushHandler
                handler.notificationPushTokenManager.registerDevice(
                    NotificationTokenData(NotificationServicesType.FIREBASE_SERVICES, value)
                )
            }
        }
    }
}
