/*
 * Lets a WinnersResponse collector consume raw ApiResult pages, mapping each Success through
 * transform and replacing anything else, so every upstream item yields one downstream emission.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import result.ApiResult
import result.Success
import kotlinx.coroutines.flow.FlowCollector
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiWinnersResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.WinnersResponse

internal class RecentWinnersMappedCollector(
    private val collector: FlowCollector<WinnersResponse>,
    private val transform: (ApiWinnersResponse) -> WinnersResponse,
) : FlowCollector<ApiResult<ApiWinnersResponse>> {
    /**
     * A non-Success result gives totalCount 0 and no winners, and transform is not called for it.
     */
    override suspend fun emit(
        value: ApiResult<ApiWinnersResponse>,
    ) {
        // Failed results are emitted as an empty page.
        collector.emit(
            if (value is Success) transform(value.value) else WinnersResponse(0, emptyList()),
        )
    }
}
