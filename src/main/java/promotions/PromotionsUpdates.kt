package promotions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Reload requests for the promotions list; the repository reloads on each value sent to [requests].
 */
class PromotionsUpdates(private val requests: MutableSharedFlow<Unit> = MutableSharedFlow()) {

    suspend fun emitAfter(delayMillis: Long) {
        delay(delayMillis)
        requests.emit(Unit)
    }
}
