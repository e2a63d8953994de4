package flowutil

import common.result.BingoProvider
import common.result.LaunchEmpty
import flows.FlowAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/**
 * [flow] with [action] applied: kind 0 starts it with the empty result (nothing loaded yet), so its collectors show
 * loading until the first value.
 */
fun applyFlowAction(action: FlowAction, flow: Flow<Any?>): Flow<Any?> = when (action.kind) {
    0 -> flow.onStart { emit(BingoProvider<Any>(LaunchEmpty())) }
    else -> flow
}
