package app.remoteconfig

/**
 * Supplies the build's country config to remote-config consumers (see CountryConfigHolder).
 */
interface CountryConfigProvider
