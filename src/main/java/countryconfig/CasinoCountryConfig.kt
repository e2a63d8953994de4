package countryconfig

import com.norrivia.core.rest.AuthenticationType

/** The casino country config: the authentication its API takes. */
class CasinoCountryConfig(val authenticationType: AuthenticationType)
