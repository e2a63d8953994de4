package localization

/**
 * Supplies the localization config built from the remote config; AppModule is the one the app builds.
 */
interface LocalizationConfigProvider
