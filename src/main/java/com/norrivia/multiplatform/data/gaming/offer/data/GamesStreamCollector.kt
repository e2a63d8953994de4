/*
 * Applies transform to each GamesResponseWrapper and forwards the result, giving exactly one
 * output per input in arrival order, suspending while downstream handles each item.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.GamesResponseWrapper
import kotlinx.coroutines.flow.FlowCollector

internal class GamesStreamCollector<T>(
    private val collector: FlowCollector<T>,
    private val transform: (GamesResponseWrapper) -> T
) : FlowCollector<GamesResponseWrapper> {
        override suspend fun emit(value: GamesResponseWrapper) {
                val input = value
                val output = transform(input)
                collector.emit(output)
        }
}
