/*
 * Turns a flow of ApiResult winner pages into a flow of WinnersResponse by collecting upstream
 * through RecentWinnersMappedCollector with the given transform.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import result.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiWinnersResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.WinnersResponse

internal class RecentWinnersMappedFlow(
    private val upstream: Flow<ApiResult<ApiWinnersResponse>>,
    private val transform: (ApiWinnersResponse) -> WinnersResponse,
) : Flow<WinnersResponse> {
    override suspend fun collect(collector: FlowCollector<WinnersResponse>) {
        // Non-Success results arrive downstream as empty pages rather than ending collection.
        upstream.collect(RecentWinnersMappedCollector(collector, transform))
    }
}
