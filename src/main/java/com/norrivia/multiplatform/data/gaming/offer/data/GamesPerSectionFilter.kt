/*
 * Wraps an upstream flow so that only GamingLoadMoreType.SECTION values reach the downstream
 * collector, through GamesPerSectionFilterCollector.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GamesPerSectionFilter(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(GamesPerSectionFilterCollector(collector))
    }
}
