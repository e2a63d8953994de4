/*
 * Wraps each downstream collector in a MappingFlowCollector so every upstream value passes through
 * transform before it is emitted downstream.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.norrivia.multiplatform.data.gaming.offer.data.model.EnrichedGamesResponseWrapper

// Flow that maps every wrapper from [upstream] with [transform].
internal class MappingFlow(
    private val upstream: Flow<Any?>,
    private val transform: (EnrichedGamesResponseWrapper) -> Any
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Upstream values must be EnrichedGamesResponseWrapper instances, because the collector
        // casts each one before transforming it.
        upstream.collect(MappingFlowCollector(collector, transform))
    }
}
