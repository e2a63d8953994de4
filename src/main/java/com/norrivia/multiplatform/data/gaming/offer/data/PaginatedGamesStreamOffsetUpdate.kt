/*
 * Seeds the shared offset with the params' offset only while it is zero: 0 becomes 40 for params
 * offset 40, and 20 stays 20.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlin.jvm.internal.Ref.IntRef

internal class PaginatedGamesStreamOffsetUpdate(
    private val offset: IntRef,
) {
    suspend operator fun invoke(params: IxvaZoQueryParams) {
        if (offset.element == 0) {
            offset.element += params.offset
        }
    }
}
