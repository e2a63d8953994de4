/*
 * Undoes the offset advance for a failed page by subtracting params.limit from the IntRef in
 * place, so every holder of that ref sees it.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import kotlinx.coroutines.flow.FlowCollector
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import com.norrivia.multiplatform.data.gaming.offer.domain.model.WinnersResponse
import kotlin.jvm.internal.Ref

internal class RecentWinnersErrorHandler(
    private val offset: Ref.IntRef,
    private val params: IxvaZoQueryParams,
) {
    /**
     * Example: offset 40 with limit 20 becomes 20.
     */
    suspend operator fun invoke(collector: FlowCollector<WinnersResponse>, cause: Throwable) {
        // Roll back the offset advanced for the failed page.
        offset.element -= params.limit
    }
}
