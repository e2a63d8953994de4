package app.session

/** The signed-in user as the session code takes them; UserStateProvider is the one the app binds. */
interface UserSource
