/*
 * Emits one 0L to the collector and suspends until it is accepted.
 */
package app.promotions

import kotlinx.coroutines.flow.FlowCollector

public class ZeroEmitSuspend : suspend (FlowCollector<Long>) -> Unit {
    public override suspend fun invoke(collector: FlowCollector<Long>) {
        collector.emit(0L)
    }
}
