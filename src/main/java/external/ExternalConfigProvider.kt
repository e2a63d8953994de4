package external

/**
 * Supplies the config of outside services built from the remote config; AppModule is the one the app builds.
 */
interface ExternalConfigProvider
