package analyticscontract

/**
 * The analytics manager as the app's modules name it.
 */
interface AnalyticsManagerContract
