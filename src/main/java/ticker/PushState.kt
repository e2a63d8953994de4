package ticker

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits once every intervalMillis, the first time after one interval, for as long as it is collected.
 */
class PushState {
    fun tickerFlow(intervalMillis: Long): Flow<Unit> = flow {
        while (true) {
            delay(intervalMillis)
            emit(Unit)
        }
    }
}
