package app.promotions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/** Emits the first available user data config of the repository. */
class PromotionsFlowCollector(
    val repository: PromotionsRepository,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Suspends until configFlow emits, then emits only that first value; later values are
        // ignored.
        val config = repository.configFlow.first()
        collector.emit(config)
    }
}
