/*
 * Turns any upstream failure into a ConfigNotFoundException, with the signature of a catch handler
 * that takes the collector and the cause.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import config.ConfigNotFoundException
import kotlinx.coroutines.flow.FlowCollector

class ConfigNotFoundHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        cause: Throwable,
    ) {
        // The given cause is not attached; the exception carries only the configuration class's
        // simple name.
        throw ConfigNotFoundException(IxvaZoApiConfiguration::class.simpleName.orEmpty())
    }
}
