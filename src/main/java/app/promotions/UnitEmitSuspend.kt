/*
 * Emits one Unit to the collector and suspends until it is accepted.
 */
package app.promotions

import kotlinx.coroutines.flow.FlowCollector

public class UnitEmitSuspend : suspend (FlowCollector<Unit>) -> Unit {
    public override suspend fun invoke(collector: FlowCollector<Unit>) {
        collector.emit(Unit)
    }
}
