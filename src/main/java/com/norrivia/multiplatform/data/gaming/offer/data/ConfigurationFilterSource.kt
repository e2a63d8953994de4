package com.norrivia.multiplatform.data.gaming.offer.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only the upstream values that are IxvaZoApiConfiguration instances.
 */
class ConfigurationFilterSource(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ConfigurationFilterCollector(collector))
    }
}
