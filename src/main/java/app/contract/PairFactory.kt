/*
 * Pairs game details params with a casino user; used as a combine transform function.
 */
package app.contract

import casino.GameDetailsParams
import casino.CasinoUser

object PairFactory {
    operator fun invoke(
        gameDetailsParams: GameDetailsParams,
        casinoUser: CasinoUser,
    ): Pair<GameDetailsParams, CasinoUser> = gameDetailsParams to casinoUser
}
