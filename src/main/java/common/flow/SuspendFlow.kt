package common.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow whose collection runs [block] with the collector, as `flow { }` builds one; arity
 * is the block's parameter count (collector and continuation: 3 with the receiver slot), kept as
 * its callers pass it (app.bonus.card.BonusCardTextSupplier kind 2).
 */
class SuspendFlow(
    val arity: Int,
    private val block: suspend (FlowCollector<Any?>) -> Unit,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        block(collector)
    }
}
