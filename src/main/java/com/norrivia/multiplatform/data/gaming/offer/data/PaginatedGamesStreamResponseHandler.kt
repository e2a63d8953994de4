/*
 * Records a finished page response: clears loading, advances the offset by one page, and sets
 * hasMore from whether the result succeeded and its total exceeds the new offset.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGamesResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import result.ApiResult
import result.Success

internal class PaginatedGamesStreamResponseHandler(
    private val isLoading: BooleanRef,
    private val offset: IntRef,
    private val params: IxvaZoQueryParams,
    private val hasMore: BooleanRef,
) {
    suspend operator fun invoke(response: ApiResult<ApiGamesResponse>) {
        isLoading.element = false
        offset.element += params.limit
        // E.g. offset 20, limit 20, total 45 gives offset 40 and hasMore true; a failure always
        // sets false.
        hasMore.element = response is Success &&
            (response.value as ApiGamesResponse).totalCount > offset.element
    }
}
