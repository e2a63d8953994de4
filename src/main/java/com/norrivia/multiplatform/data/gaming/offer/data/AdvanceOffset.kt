package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import com.norrivia.multiplatform.data.gaming.offer.data.model.prisatia.ApiEnrichedGamesResponse
import kotlin.jvm.internal.Ref
import result.ApiResult
import result.Success

// Updates the paging state after a page has been received: loading ends, the offset moves
// on by one page and more pages exist only if a successful response reports a larger total.
internal inline fun ApiResult<ApiEnrichedGamesResponse>.advanceOffset(
    queryParams: IxvaZoQueryParams,
    offsetRef: Ref.IntRef,
    hasMoreRef: Ref.BooleanRef,
    loadingRef: Ref.BooleanRef,
) {
    loadingRef.element = false
    // Runs on failures too; [rollbackOffset] can undo it.
    offsetRef.element += queryParams.limit
    // Example: limit 20 moves offset 0 to 20; totalCount 45 means more pages, totalCount 20 means
    // none.
    hasMoreRef.element = when (this) {
        is Success -> value.totalCount > offsetRef.element
        else -> false
    }
}
