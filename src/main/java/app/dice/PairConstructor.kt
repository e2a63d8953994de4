/*
 * Pairs game-details params, as first, with a casino user, as second; the continuation argument is
 * ignored.
 */
package app.dice

import casino.CasinoUser
import casino.GameDetailsParams
import kotlin.coroutines.Continuation

object PairConstructor : (GameDetailsParams, CasinoUser, Continuation<*>) -> Pair<GameDetailsParams, CasinoUser> {
    override fun invoke(data: GameDetailsParams, user: CasinoUser, continuation: Continuation<*>): Pair<GameDetailsParams, CasinoUser> {
        return Pair(data, user)
    }
}
