package wr

import io.reactivex.rxjava3.functions.BiFunction

/**
 * The combiner the subscribers pass to combineLatest: [b] pairs the latest value of each of the two sources.
 */
object a_2 {

    @JvmField
    val b: BiFunction<Any, Any, Pair<Any, Any>> = BiFunction { first, second -> Pair(first, second) }
}
