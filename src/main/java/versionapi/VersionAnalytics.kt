package versionapi

/**
 * Marks the checks the version and store screens ask about the separate apps; it declares no
 * members of its own.
 */
interface VersionAnalytics
