package app.appsflyer

import kotlinx.coroutines.flow.Flow

/**
 * Supplies the AppsFlyer config built from the remote config; AppModule is the one the app builds.
 */
interface AppsFlyerConfigProvider {
    /** The share config (the remote config's front end and social lander) a share link is built with. */
    fun observeShareConfig(): Flow<AppsFlyerShareConfig>
}
