package banner

/**
 * Supplies the banner config built from the remote config; AppModule is the one the app builds.
 */
interface BannerConfigProvider
