package U2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * A cold flow that runs [block] on each collector, as kotlinx `flow { }` builds it (kind 3, the one kind callers
 * build: the paged games pipeline's pull step).
 */
class h_2(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    block: suspend FlowCollector<Any?>.() -> Unit,
) : Flow<Any?> by flow(block)
