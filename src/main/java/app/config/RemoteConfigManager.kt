package app.config

/**
 * One of the types the dark-theme checker is bound to in Koin; it declares no members.
 */
interface RemoteConfigManager
