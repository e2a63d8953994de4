package solravio

import app.core.concurrency.RxSchedulers
import provider.FreeToPlayStateProvider

/**
 * The free-spin source the main screen watches for its spin promo: the free-to-play state and the
 * schedulers its stream runs on.
 */
class SolraVioRepository(
    val freeToPlayStateProvider: FreeToPlayStateProvider,
    val rxSchedulers: RxSchedulers,
)
