package device

/**
 * Reads the device info analytics sessions carry; the analytics data provider (MetricsLocalCache)
 * is the one the app binds, and SessionAction kind 0 reads it through this type.
 */
interface DeviceInfoRepository {

    /** The device info, read on subscription. */
    fun getDeviceInfo(): DeviceInfoRequest
}
