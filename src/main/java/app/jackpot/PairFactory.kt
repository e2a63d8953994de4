/*
 * A suspend function object that pairs its two arguments after casting them to HttpClientHolder
 * and Pair; a null or wrong-typed argument makes the cast throw.
 */
package app.jackpot

import eventstream.HttpClientHolder

internal object PairFactory : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(httpClientHolder: Any?, pair: Any?): Any? {
        return Pair(httpClientHolder as HttpClientHolder, pair as Pair<*, *>)
    }
}
