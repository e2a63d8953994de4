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

    /** The device info is the session's analytics data (SessionEventHandler stores it as such). */
    override fun getDeviceInfo(): DeviceInfoRequest = DeviceInfoRequest(observeSession())

    /** The session's info as the analytics data it is (AnalyticsManager combines it with the config). */
    fun observeData(): Observable<AnalyticsData> = observeSession().map { it as AnalyticsData }
}
