package syncimpl

import io.reactivex.rxjava3.core.CompletableSource
import sync.SyncRequest

/**
 * The account sync's parts: the profile sync (always run), the push-token sync (step 0) and the
 * e-mail sync (step 1), each a task made from the request.
 */
class SyncCoordinator(
    val profileSync: Sync,
    val tokenSync: Sync,
    val emailSync: Sync,
) {
    /** One part of the sync: the task that sends [request]'s share of the data. */
    fun interface Sync {
        fun sync(request: SyncRequest): CompletableSource
    }
}
