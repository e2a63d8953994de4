/*
 * Passes query params from upstream only while the shared flags show no page loading and more
 * pages left, checking the flags afresh for each value rather than once at collection start.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaginatedGamesStreamFilter(
    private val upstream: Flow<IxvaZoQueryParams>,
    private val isLoading: BooleanRef,
    private val hasMore: BooleanRef,
) : Flow<IxvaZoQueryParams> {
    override suspend fun collect(collector: FlowCollector<IxvaZoQueryParams>) {
        upstream.collect(PaginatedGamesStreamFilterCollector(collector, isLoading, hasMore))
    }
}
