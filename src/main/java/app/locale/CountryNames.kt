package app.locale

import app.common.CountryConfig

/** The name of the country a build is made for, as analytics requests send it. */
object CountryNames {

    fun of(config: CountryConfig): String = config.countryType.name.lowercase()
}
