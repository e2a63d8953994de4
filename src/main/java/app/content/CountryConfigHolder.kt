package app.content

import app.common.CountryConfig
import app.remoteconfig.CountryConfigProvider

/**
 * Wraps app-level [CountryConfig] as a [CountryConfigProvider].
 */
class CountryConfigHolder(
    private val countryConfig: CountryConfig,
) : CountryConfigProvider
