/*
 * Wraps an upstream flow so that every value passes through ConfigParamsMapCollector, which keeps
 * only the configuration entry from each map.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigParamsMapSource(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ConfigParamsMapCollector(collector))
    }
}
