/*
 * Lambda packing game details, a casino user and a flag into a Triple.
 */
package app.casino.feature

import casino.CasinoUser
import casino.GameDetailsParams

internal object StateTripleFactory {
    val factory = { params: GameDetailsParams, user: CasinoUser, flag: Boolean ->
        Triple(params, user, flag)
    }
}
