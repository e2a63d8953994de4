package syncimpl

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Supplier
import sync.SyncRequest

/** A conditional step of the sync, made when it runs: [step] 0 the push-token sync, 1 the e-mail sync. */
class SyncStep(
    private val coordinator: SyncCoordinator,
    private val request: SyncRequest,
    private val step: Int,
) : Supplier<CompletableSource> {

    override fun get(): CompletableSource =
        if (step == 0) coordinator.tokenSync.sync(request) else coordinator.emailSync.sync(request)
}
