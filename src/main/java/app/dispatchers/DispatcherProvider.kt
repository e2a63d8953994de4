package app.dispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Shared coroutine scopes of the gaming repositories. */
object DispatcherProvider {
    /** The scope the live-casino stats repository runs its streams in (IO threads; one failure cancels no other). */
    @JvmField
    val io: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
