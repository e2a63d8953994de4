package app.casino.config

import casino.GameDetailsParams
import kotlinx.coroutines.flow.Flow

/**
 * Supplies the casino config (CasinoApiConfig, game details params) built from the remote
 * config; RemoteConfigFlows is the one the app builds, and its callers cast to it for its flows.
 */
interface ConfigProvider {

    /** The game details params the casino screens build their state from, again on each change. */
    val config: Flow<GameDetailsParams>
}
