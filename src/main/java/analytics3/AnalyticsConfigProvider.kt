package analytics3

/**
 * Supplies the analytics config built from the remote config; AppModule is the one the app builds.
 */
interface AnalyticsConfigProvider
