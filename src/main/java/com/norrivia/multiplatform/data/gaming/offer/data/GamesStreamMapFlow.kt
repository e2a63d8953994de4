/*
 * Maps a flow of GamesResponseWrapper values to type T lazily: collect puts a GamesStreamCollector
 * around the downstream collector and collects upstream through it, so transform runs only during
 * collection.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.GamesResponseWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GamesStreamMapFlow<T>(
    private val upstream: Flow<GamesResponseWrapper>,
    private val transform: (GamesResponseWrapper) -> T
) : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
                val wrapping = GamesStreamCollector(collector, transform)
                upstream.collect(wrapping)
        }
}
