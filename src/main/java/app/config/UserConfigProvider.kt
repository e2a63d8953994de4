package app.config

/** The user's config as the config code takes it; UserStateProvider is the one the app binds. */
interface UserConfigProvider
