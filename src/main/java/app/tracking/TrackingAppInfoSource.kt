package app.tracking

/** The device and app info as tracking takes it; AppInfoProvider is the one the app binds. */
interface TrackingAppInfoSource
