package versionapi

/** REST API of the app version check; taken from Koin. */
interface VersionRestApi
