package state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update

/**
 * A flow of [T]. Built from an initial value it holds a screen's state: [value] reads it and
 * [update] (also named [updateValue] and [runAction] by callers) replaces it, and each change is
 * emitted to collectors. Built with kind 2 and a value it emits that value once; built with kind 3
 * and a block it runs the block for each collector.
 */
class StateHolder<T> private constructor(private val flow: Flow<T>) : Flow<T> by flow {

    /** Holds [initial] as the current state. */
    constructor(initial: T) : this(MutableStateFlow(initial))

    /** Kind 2: a cold flow that emits [value] once. */
    constructor(kind: Int, value: T) : this(flowOf(value))

    /** Kind 3: a cold flow that runs [block] for each collector. */
    constructor(kind: Int, block: suspend FlowCollector<T>.() -> Unit) : this(flow(block))

    // Only the holder built from an initial value has a current state.
    private val stateFlow: MutableStateFlow<T>
        get() = flow as MutableStateFlow<T>

    /** The state as a read-only flow. */
    val state: StateFlow<T>
        get() = stateFlow.asStateFlow()

    var value: T
        get() = stateFlow.value
        set(value) {
            stateFlow.value = value
        }

    /** Replaces the state with what [function] makes of the current one, retrying on a concurrent change. */
    fun update(function: (T) -> T) {
        stateFlow.update(function)
    }

    fun updateValue(function: (T) -> T) = update(function)

    fun runAction(function: (T) -> T) = update(function)
}
