/*
 * Each invoke collects producer again, pausing delayInMs after every value through a
 * DelayedCollector.
 */
package utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DelayedEmitJob<T>(
    private val delayInMs: Long,
    private val producer: Flow<T>,
) {
    suspend operator fun invoke(collector: FlowCollector<T>) {
        producer.collect(DelayedCollector(collector, delayInMs))
    }
}
