/*
 * Combines each incoming QuaveRaStats list with one fixed, already successful ApiSection, maps the
 * pair to a Section and emits it downstream as KmpResult.Success.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiSection
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import result.ApiResult
import result.Success
import result.Failure
import kotlinx.coroutines.flow.FlowCollector

internal class SectionResultCollector(
    private val downstream: FlowCollector<KmpResult<Section>>,
    private val repository: GamingRepositoryImpl,
    private val result: Success<ApiSection>,
) : FlowCollector<List<QuaveRaStats>> {

    override suspend fun emit(value: List<QuaveRaStats>) {
        // The same result.value is reused for every stats update, so a new stats list gives a
        // fresh Section built from an unchanged remote payload.
        val section = repository.gamingRepositoryMapper.mapToSectionResponseResult(result.value, value)
        downstream.emit(KmpResult.Success(section))
    }
}
