/*
 * Bundles game details parameters and a casino user into a Pair, with the parameters first.
 */
package app.dispatch

import casino.GameDetailsParams
import casino.CasinoUser

object PairFactory {
    suspend operator fun invoke(casinoGameDetailsParams: GameDetailsParams ,casinoUser : CasinoUser):
            Pair<GameDetailsParams, CasinoUser> = Pair(first = casinoGameDetailsParams, second = casinoUser)
}
