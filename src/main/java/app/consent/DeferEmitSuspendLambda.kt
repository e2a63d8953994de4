package app.consent

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx3.await
import rxext.composeWith
import rxoperators.DeferredOperator

class DeferEmitSuspendLambda(
    private val viewModel: UserManager,
) : suspend (FlowCollector<Unit>) -> Unit {

    /** The form the phone verification's resend builds, with the (unused) continuation of its suspend lambda. */
    constructor(viewModel: UserManager, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(collector: FlowCollector<Unit>) {
        // Waits for the deferred work to finish, then signals downstream.
        val deferred = DeferredOperator(1, UserManagerAction(9, viewModel))
        // If the awaited work fails, await throws here and no Unit is emitted.
        composeWith(deferred, viewModel).await()
        collector.emit(Unit)
    }
}
