package app.analytics.info

/**
 * The device and app info analytics and client-metrics requests carry (TaskCallable task 0 builds
 * it from AppInfoProvider).
 */
data class DeviceAnalyticsInfo(
    val notificationsEnabled: Boolean,
    val fullLocale: String,
    val siteClientId: String,
    val clientId: String,
    val installationId: String,
    val advertisingId: String?,
    val platform: String,
    val countryName: String,
    val versionName: String,
    val appName: String,
    val buildVersion: String,
)
