package com.norrivia.multiplatform.data.gaming.offer.data

import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class only reads the flags; whoever holds the same refs decides when requests pass.
 */
class PaginatedGamesStreamFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val isLoading: BooleanRef,
    private val hasMore: BooleanRef,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Pass a request on only while no page is loading and more pages remain.
        if (!isLoading.element && hasMore.element) {
            collector.emit(value)
        }
    }
}
