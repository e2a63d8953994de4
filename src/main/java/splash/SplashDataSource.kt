package splash

/**
 * The app-level navigator (help desk, app update, main and link screens) as the splash and the
 * dialog guard are given it.
 */
interface SplashDataSource
