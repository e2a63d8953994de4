package app.appsflyer

/**
 * Supplies the AppsFlyer config built from the remote config; AppModule is the one the app builds.
 */
interface AppsFlyerConfigProvider
