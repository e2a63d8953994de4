package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiWinnersResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlin.jvm.internal.Ref
import result.ApiResult

/**
 * The paging step run on each fetched winners page: [RecentWinnersPageHandler]'s update of the
 * loading flag, offset and more-pages refs, taking the page as the flow hands it.
 */
internal class RecentWinnersPageSource(
    isLoading: Ref.BooleanRef,
    offset: Ref.IntRef,
    params: IxvaZoQueryParams,
    hasMore: Ref.BooleanRef,
) : suspend (Any?) -> Unit {
    private val handler = RecentWinnersPageHandler(isLoading, offset, params, hasMore)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(page: Any?) {
        handler(page as ApiResult<ApiWinnersResponse>)
    }
}
