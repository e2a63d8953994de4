/*
 * Presents a stream of QuaveRaStats lists as a stream of KmpResult<Section>, pairing each list
 * with one section that was fetched earlier. Every collect call collects source again through a
 * new SectionResultCollector, so the emissions follow the source's timing and count one for one.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiSection
import result.ApiResult
import result.Success
import result.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SectionResultFlow(
    private val source: Flow<List<QuaveRaStats>>,
    private val repository: GamingRepositoryImpl,
    private val result: Success<ApiSection>,
) : Flow<KmpResult<Section>> {

    override suspend fun collect(collector: FlowCollector<KmpResult<Section>>) {
        source.collect(SectionResultCollector(collector, repository, result))
    }
}
