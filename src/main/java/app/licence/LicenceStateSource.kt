package app.licence

/** The user's licence state as the licence checks take it; UserStateProvider is the one the app binds. */
interface LicenceStateSource
