/*
 * Pairs game details parameters with a user, fitting a suspending two-argument function shape. The
 * continuation argument is ignored and the Pair is returned at once, without suspending.
 */
package showall

import kotlin.coroutines.Continuation

import casino.CasinoUser
import casino.GameDetailsParams

// The Pair constructor adapted to a suspending (GameDetailsParams, CasinoUser) -> Pair function.
object PairConstructorReference : (GameDetailsParams, CasinoUser, Continuation<Pair<GameDetailsParams, CasinoUser>>) -> Pair<GameDetailsParams, CasinoUser> {
    override fun invoke(gameDetailsParams: GameDetailsParams, casinoUser: CasinoUser, continuation: Continuation<Pair<GameDetailsParams, CasinoUser>>): Pair<GameDetailsParams, CasinoUser> {
        return Pair(gameDetailsParams, casinoUser)
    }
}
