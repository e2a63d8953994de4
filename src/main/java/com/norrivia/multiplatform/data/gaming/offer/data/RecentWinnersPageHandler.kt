/*
 * Records the outcome of a loaded winners page in shared refs: clears the loading flag, advances
 * the offset by params.limit and recomputes whether more pages exist.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import result.ApiResult
import result.Success
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiWinnersResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlin.jvm.internal.Ref

internal class RecentWinnersPageHandler(
    private val isLoading: Ref.BooleanRef,
    private val offset: Ref.IntRef,
    private val params: IxvaZoQueryParams,
    private val hasMore: Ref.BooleanRef,
) {
    suspend operator fun invoke(
        apiResult: ApiResult<ApiWinnersResponse>,
    ) {
        // Cleared for successful and failed results alike.
        isLoading.element = false
        // The offset moves before hasMore is computed, so the check uses the new offset; example:
        // offset 20, limit 20 gives 40, then totalCount 50 sets hasMore true, totalCount 40 sets
        // it false.
        offset.element += params.limit
        // More pages remain while the server reports winners beyond the current offset.
        hasMore.element = apiResult is Success && apiResult.value.totalCount > offset.element
    }
}
