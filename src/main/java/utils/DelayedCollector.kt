/*
 * Forwards each value downstream, then suspends delayInMs before upstream can continue, including
 * after the last value.
 */
package utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DelayedCollector<T>(
    private val collector: FlowCollector<T>,
    private val delayInMs: Long,
) : FlowCollector<T> {
    override suspend fun emit(
        value: T,
    ) {
        collector.emit(value)
        delay(delayInMs)
    }
}
