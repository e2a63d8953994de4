package app.jackpot

import eventstream.HttpClientHolder
import kotlin.coroutines.Continuation

/**
 * The continuation is never used, so this never suspends and returns the Pair immediately.
 */
internal object PairFactory : (HttpClientHolder, Pair<*, *>, Continuation<Pair<HttpClientHolder, Pair<*, *>>>) -> Any? {
    override fun invoke(httpClientHolder: HttpClientHolder, pair: Pair<*, *>, continuation: Continuation<Pair<HttpClientHolder, Pair<*, *>>>): Any? {
        return Pair(httpClientHolder, pair)
    }
}
