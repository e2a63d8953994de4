package connectivity

/**
 * Supplies the locale config built from the remote config; LocaleConfigProvider is the one the app builds.
 */
interface ConnectivityChecker
