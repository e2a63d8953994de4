package jalvedor

/**
 * Supplies the Jalvedor config built from the remote config; AppModule is the one the app builds.
 */
interface JalvedorConfigProvider
