package analytics

/**
 * The analytics SDK's switch for collecting usage statistics.
 */
interface AnalyticsProvider {

    fun isUsageStatisticsEnabled(): Boolean
}
