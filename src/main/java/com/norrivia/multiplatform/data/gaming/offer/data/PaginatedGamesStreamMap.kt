package com.norrivia.multiplatform.data.gaming.offer.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The paged stream's responses, each passed through [transform] on its way downstream.
 */
internal class PaginatedGamesStreamMap(
    private val source: Flow<Any?>,
    private val transform: (Any?) -> Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { collector.emit(transform(it)) }
    }
}
