package app.common.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.scan

/**
 * The latest values of [first] and [second] joined by a transform whenever either emits, once both
 * have emitted ([kind] 3, the two-flow combine the promotions and jackpot feed repositories build);
 * or, built from an initial value, a flow and an operation, the running fold of the flow (kotlinx
 * `scan`, as the jackpot feed repository accumulates its events).
 */
class CombinedFlow<T> private constructor(delegate: Flow<T>) : Flow<T> by delegate {

    /** [transform] may take narrower types than the flows declare (the jackpot feed's response constructor does). */
    @Suppress("UNCHECKED_CAST")
    constructor(
        first: Flow<*>,
        second: Flow<*>,
        transform: suspend (Nothing, Nothing) -> T,
        @Suppress("UNUSED_PARAMETER") kind: Int,
    ) : this(combine(first, second, transform as suspend (Any?, Any?) -> T))

    constructor(initial: T, upstream: Flow<*>, operation: suspend (T, Any?) -> T) :
        this(upstream.scan(initial, operation))
}
