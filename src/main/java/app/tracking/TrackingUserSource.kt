package app.tracking

/** The signed-in user as tracking takes them; UserStateProvider is the one the app binds. */
interface TrackingUserSource
