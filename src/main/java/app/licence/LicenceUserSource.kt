package app.licence

/** The signed-in user as the licence checks take them; UserStateProvider is the one the app binds. */
interface LicenceUserSource
