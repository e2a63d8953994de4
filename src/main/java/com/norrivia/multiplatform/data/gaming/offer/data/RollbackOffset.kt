/*
 * Moves the shared offset back by one page, the reverse of the addition in advanceOffset.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import kotlinx.coroutines.flow.FlowCollector
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlin.jvm.internal.Ref

// Moves the offset back by one page.
internal inline fun <reified TState : Any> FlowCollector<TState>.rollbackOffset(
    queryParams: IxvaZoQueryParams,
    offsetRef: Ref.IntRef,
) {
    // With limit 20, an offset of 60 becomes 40.
    offsetRef.element -= queryParams.limit
}
