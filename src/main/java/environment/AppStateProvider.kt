package environment

/** The app state the repositories and the device info read; taken from Koin. */
interface AppStateProvider
