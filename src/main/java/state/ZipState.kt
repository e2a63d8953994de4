package state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan

/**
 * Starts from [initial] and emits the state after each update of this flow, as [apply] builds it.
 */
fun <S, U> Flow<U>.zipState_StateAfter(initial: S, apply: suspend (S, U) -> S): Flow<S> =
    scan(initial) { state, update -> apply(state, update) }
