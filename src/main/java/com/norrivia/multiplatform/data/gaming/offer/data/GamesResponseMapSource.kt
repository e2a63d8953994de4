/*
 * Wraps an upstream flow so that collection sends each GamesResponse through
 * GamesResponseMapCollector, which emits it as a KmpResult.Success.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GamesResponseMapSource(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(GamesResponseMapCollector(collector))
    }
}
