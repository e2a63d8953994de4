package app.version.domain

/** The type under which the app-version provider is looked up. */
interface AppVersionProvider
