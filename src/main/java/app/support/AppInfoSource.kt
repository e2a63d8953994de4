package app.support

/** The device and app info as the support screens take it; AppInfoProvider is the one the app binds. */
interface AppInfoSource
