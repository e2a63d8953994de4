/*
 * Wraps an upstream flow of IxvaZoQueryParams so that every collection passes through a
 * RecentWinnersFilterCollector. The loading and hasMore references are shared objects, so whoever
 * updates them decides which later parameters get through.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecentWinnersFilterFlow(
    private val upstream: Flow<IxvaZoQueryParams>,
    private val loading: Ref.BooleanRef,
    private val hasMore: Ref.BooleanRef
) : Flow<IxvaZoQueryParams> {
        override suspend fun collect(collector: FlowCollector<IxvaZoQueryParams>) {
                val filter = RecentWinnersFilterCollector(collector, loading, hasMore)
                upstream.collect(filter)
        }
}
