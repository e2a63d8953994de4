package analytics3

import device.DeviceInfoRepository
import device.DeviceInfoRequest
import io.reactivex.rxjava3.core.Observable

/**
 * Device and app info that analytics and client metrics requests carry; AppInfoProvider is the one
 * the app binds to this type.
 */
interface MetricsLocalCache : DeviceInfoRepository {

    /** The info, built on subscription. */
    fun buildRequestInfo(): Observable<Any>

    /** The session's info, again on each change. */
    fun observeSession(): Observable<Any>

    /** The device info is the request info, built on subscription. */
    override fun getDeviceInfo(): DeviceInfoRequest = DeviceInfoRequest(buildRequestInfo())
}
