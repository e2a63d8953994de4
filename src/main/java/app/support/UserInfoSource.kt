package app.support

/** The signed-in user as the support screens take them; UserStateProvider is the one the app binds. */
interface UserInfoSource
