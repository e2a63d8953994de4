package app.config.country

import app.common.CountryConfig

/** The build's country config with the client id and build version the app's requests carry. */
interface DefaultCountryConfig : CountryConfig {
    val clientId: String
    val buildVersion: String
}
