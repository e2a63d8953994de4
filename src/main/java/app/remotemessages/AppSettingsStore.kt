package app.remotemessages

/**
 * The store of the app's notification state, as Koin hands it to its users.
 */
interface AppSettingsStore
