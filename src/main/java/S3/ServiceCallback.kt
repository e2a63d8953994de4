package S3

import app.integration.NotificationPushHandler
import com.norrivia.notifications.model.NotificationServicesType
import com.norrivia.notifications.model.NotificationTokenData
import com.norrivia.vendor.notifications.HuaweiPushService
import io.reactivex.rxjava3.functions.Consumer

/**
 * A push service's result; [kind] 12 registers the Huawei token it got with the app's token store.
 */
class ServiceCallback(private val kind: Int, private val service: Any) : Consumer<String> {

    override fun accept(value: String) {
        when (kind) {
            12 -> {
                val handler = (service as HuaweiPushService).presenter as NotificationPushHandler
                handler.notificationPushTokenManager.registerDevice(
                    NotificationTokenData(NotificationServicesType.HUAWEI_SERVICES, value)
                )
            }
        }
    }
}
