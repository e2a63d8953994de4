package syvodor

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The view model's name for the first-commit combiner [SyvoDorStateMapper] (the reopen state and
 * the typed credentials into one input's state: [kind] 0 the email field, 1 the password field, 2
 * the submit button), as the suspend function the combined flow takes.
 */
class SyvoDorInputCombiner(
    private val arity: Int,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(state: Any?, input: Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            SyvoDorStateMapper(arity, kind, null).invoke(state, input, coroutine.context.Continuation.of(continuation))
        }
}
