/*
 * Turns a stream of live stats into Sections results. Each value it receives is treated as a list
 * of QuaveRaStats, merged by the mapper with the sections that were already fetched, and passed
 * downstream as KmpResult.Success.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiSections
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections
import result.ApiResult
import result.Success
import result.Failure
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats
import kotlinx.coroutines.flow.FlowCollector

internal class SectionsMapCollector<T>(
    private val collector: FlowCollector<KmpResult<Sections>>,
    private val repository: GamingRepositoryImpl,
    private val result: ApiResult<ApiSections>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val liveStats = (value as List<QuaveRaStats>)

        // The result must be a Success, because emitSections only builds this collector's flow in
        // its Success branch.
        val mapped =
            repository.gamingRepositoryMapper.mapToSectionsResponseResult((result as Success).value, liveStats)

        collector.emit(KmpResult.Success(mapped))
    }
}
