package app.account

/** The signed-in user as the account screens take them; UserStateProvider is the one the app binds. */
interface AccountUserProvider
