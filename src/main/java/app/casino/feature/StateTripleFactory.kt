package app.casino.feature

import app.casino.model.CasinoUser
import app.casino.model.GameDetailsParams

internal object StateTripleFactory {
    /**
     * Order is params, user, flag, and consumers read them back by position.
     */
    val factory = { params: GameDetailsParams, user: CasinoUser, flag: Boolean ->
        Triple(params, user, flag)
    }
}
