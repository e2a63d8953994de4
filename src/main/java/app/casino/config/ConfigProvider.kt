package app.casino.config

/**
 * Supplies the casino config (CasinoApiConfig, game details params) built from the remote
 * config; RemoteConfigFlows is the one the app builds, and its callers cast to it for its flows.
 */
interface ConfigProvider
