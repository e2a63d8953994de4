package os

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Two flow steps under one name: with an action first, [upstream] after what the action emits on
 * start (onStart); with a transform and kind 4, each value of [upstream] mapped by the transform.
 */
class y_2 private constructor(private val flow: Flow<Any?>) : Flow<Any?> by flow {

    constructor(action: suspend (FlowCollector<Any?>) -> Unit, upstream: Flow<*>) :
        this(@Suppress("UNCHECKED_CAST") (upstream as Flow<Any?>).onStart { action(this) })

    constructor(upstream: Flow<*>, transform: suspend (Any?) -> Any?, kind: Int) :
        this(
            when (kind) {
                4 -> @Suppress("UNCHECKED_CAST") (upstream as Flow<Any?>).map(transform)
                else -> error("y_2 kind $kind has no step")
            },
        )
}
