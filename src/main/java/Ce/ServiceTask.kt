package Ce

import com.huawei.hms.aaid.HmsInstanceId
import com.norrivia.vendor.notifications.HuaweiPushService
import java.util.concurrent.Callable

/**
 * A push service's background call; [kind] 2 asks HMS for the Huawei push service's current token.
 */
class ServiceTask(private val kind: Int, private val service: Any) : Callable<String> {

    override fun call(): String = when (kind) {
        2 -> HmsInstanceId.getInstance(service as HuaweiPushService).getToken(null, "HCM")
        else -> throw IllegalArgumentException("Unknown service task $kind")
    }
}
