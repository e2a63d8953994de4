/*
 * Forwards only upstream values that are IxvaZoApiConfiguration instances and drops everything
 * else, including null.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import kotlinx.coroutines.flow.FlowCollector

class ConfigurationFilterCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The as? cast yields null for other types, so they return early without an error.
        val config = value as? IxvaZoApiConfiguration ?: return
        collector.emit(config)
    }
}
