package solravio

import provider.FreeToPlayStateProvider

/** The free-spin promo's local source over the free-to-play state (ServiceDefinitionDispatcher 22). */
class SolraVioLocalSource(val stateProvider: FreeToPlayStateProvider)
