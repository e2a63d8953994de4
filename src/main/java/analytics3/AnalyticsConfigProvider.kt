package analytics3

import kotlinx.coroutines.flow.Flow

/**
 * Supplies the analytics config built from the remote config; AppModule is the one the app builds.
 */
interface AnalyticsConfigProvider {
    /**
     * The analytics config (ClickHouse endpoint and the analytics remote config), anew on each
     * config change: the analytics manager's state stream and the event uploader read it.
     */
    @Suppress("EXPOSED_PROPERTY_TYPE")
    val configFlow: Flow<AnalyticsConfig2>
}
