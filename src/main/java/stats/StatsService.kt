package stats

/**
 * The stats REST API, as the content flow builds it with Retrofit on the stats base URL.
 */
interface StatsService
