package com.norrivia.multiplatform.data.gaming.offer.data

import kotlinx.coroutines.flow.FlowCollector
import com.norrivia.multiplatform.data.gaming.offer.data.model.EnrichedGamesResponseWrapper

// Collector that applies [transform] to each wrapper before passing it to [collector].
internal class MappingFlowCollector(
    private val collector: FlowCollector<Any?>,
    private val transform: (EnrichedGamesResponseWrapper) -> Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every value must be an EnrichedGamesResponseWrapper; anything else, null included, fails
        // this cast and aborts collection.
        collector.emit(transform(value as EnrichedGamesResponseWrapper))
    }
}
