/*
 * Reads each upstream value as a map and forwards only the entry keyed by the configuration
 * class's simple name to the wrapped collector.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import kotlinx.coroutines.flow.FlowCollector

class ConfigParamsMapCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val config =
            (value as Map<*, *>)[IxvaZoApiConfiguration::class.simpleName]
                ?: return
        collector.emit(config)
    }
}
