package environment

/** Stored environment settings the version repository reads; taken from Koin. */
interface EnvironmentStorage
