package analyticsmodel

/**
 * Supplies the device and app data analytics events carry; AppInfoProvider is the one the app builds.
 */
interface AnalyticsDataProvider
