package solravio

import provider.FreeToPlayStateProvider

/** The free-spin promo's remote source over the free-to-play state (ServiceDefinitionDispatcher 23). */
class SolraVioRemoteSource(val stateProvider: FreeToPlayStateProvider)
