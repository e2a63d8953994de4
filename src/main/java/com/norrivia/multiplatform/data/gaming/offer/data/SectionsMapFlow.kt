/*
 * Cold flow that wraps a live stats source. Each collect subscribes to the source again and passes
 * its values through SectionsMapCollector, so each stats value yields one Sections result built
 * from the same fixed API response.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiSections
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections
import result.ApiResult
import result.Success
import result.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SectionsMapFlow(
    private val source: Flow<Any?>,
    private val repository: GamingRepositoryImpl,
    private val result: ApiResult<ApiSections>
) : Flow<KmpResult<Sections>> {
    override suspend fun collect(collector: FlowCollector<KmpResult<Sections>>) {
        source.collect(SectionsMapCollector(collector, repository, result))
    }
}
