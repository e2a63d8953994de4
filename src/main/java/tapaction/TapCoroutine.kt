package tapaction

import kotlinx.coroutines.CoroutineScope
import tap.TapTargetState
import kotlin.coroutines.Continuation

/** A tap's work (ComposableLambdas kind 5): moves [state] to its other position while [model] takes taps. */
class TapCoroutine(
    val state: TapTargetState,
    val model: TapModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (model.isEnabled) state.animateTo(!state.currentValue)
    }
}
