package app.remoteconfig

/**
 * Supplies the app's remote config to its features; AppModule is the one the app builds.
 */
interface RemoteConfigProvider
