/*
 * Emits the current wall-clock time every half second, endlessly, until its collector is
 * cancelled.
 */
package fenrenia

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun timerTickFlow(): Flow<Long> = flow {
    while (true) {
        emit(System.currentTimeMillis())
        delay(500L)
    }
}
