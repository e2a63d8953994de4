package app.gaming.offer3

import app.content.mapping.i_2
import app.content.mapping.q0_2
import app.content.mapping.v0_2

/**
 * Called with each flow the cache lookup emits, passing it to this collector.
 */
suspend fun i_2<Any?>.emitFlowCoroutine(
    stateFlow: q0_2<Any?>
) {
    v0_2.o(stateFlow, this)
}
