package app.session

/** The user's state as the session code takes it; UserStateProvider is the one the app binds. */
interface UserStateSource
