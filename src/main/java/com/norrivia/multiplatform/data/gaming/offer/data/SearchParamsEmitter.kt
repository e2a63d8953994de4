/*
 * Emits the stored search parameters once to the collector it is given; its signature matches a
 * flow builder block.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlinx.coroutines.flow.FlowCollector

internal class SearchParamsEmitter(
    private val params: IxvaZoQueryParams.Search,
) : suspend (FlowCollector<IxvaZoQueryParams.Search>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<IxvaZoQueryParams.Search>) {
        // Nothing follows this emit, so a flow built from it completes after exactly one value.
        collector.emit(params)
    }
}
