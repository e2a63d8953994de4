package app.userinfo

/** The player's id and token as the feature flags take them; UserStateProvider is the one the app binds. */
interface UserTokenProvider
