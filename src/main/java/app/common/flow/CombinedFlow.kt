package app.common.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The latest values of [first] and [second] joined by [transform] whenever either emits, once both
 * have emitted ([kind] 3, the two-flow combine the promotions repository builds).
 */
class CombinedFlow(
    first: Flow<*>,
    second: Flow<*>,
    transform: suspend (Any?, Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Flow<Any?> by combine(first, second, transform)
