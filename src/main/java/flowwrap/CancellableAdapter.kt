package flowwrap

import flows.EmptyCancellable
import io.reactivex.rxjava3.functions.Cancellable

/** [cancellation] as an Rx emitter's cancellable. */
class CancellableAdapter(private val cancellation: EmptyCancellable) : Cancellable {
    override fun cancel() = cancellation.cancel()
}
