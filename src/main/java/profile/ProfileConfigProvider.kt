package profile

/**
 * Supplies the profile config built from the remote config; AppModule is the one the app builds.
 */
interface ProfileConfigProvider
