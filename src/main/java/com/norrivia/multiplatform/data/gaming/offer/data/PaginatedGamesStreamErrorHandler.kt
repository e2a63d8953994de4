/*
 * Undoes one page advance of the shared offset after a page stream fails, so a later fetch repeats
 * that page's offset.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGamesResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

internal class PaginatedGamesStreamErrorHandler(
    private val offset: IntRef,
    private val params: IxvaZoQueryParams,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<ApiGamesResponse>>,
        error: Throwable,
    ) {
        // E.g. offset 40 with limit 20 goes back to 20.
        offset.element -= params.limit
    }
}
