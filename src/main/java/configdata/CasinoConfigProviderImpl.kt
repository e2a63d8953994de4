package configdata

import countryconfig.CasinoCountryConfig

/** The casino config provider whose current country config picks the API interceptor (ServiceDefinitionDispatcher 5). */
class CasinoConfigProviderImpl(val config: CasinoCountryConfig)
