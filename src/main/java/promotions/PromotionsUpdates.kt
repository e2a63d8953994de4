package promotions

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Reload requests for the promotions list; the repository reloads on each value of [updates].
 */
class PromotionsUpdates {

    private val requests = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val updates: SharedFlow<Unit> = requests

    suspend fun emitAfter(delayMillis: Long) {
        delay(delayMillis)
        requests.emit(Unit)
    }
}
