/*
 * Lets query parameters through only while no load is running and more pages remain, using two
 * mutable flags shared by reference. Both flags are read at each emission, so changes take effect
 * on the next item.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class RecentWinnersFilterCollector(
    private val collector: FlowCollector<IxvaZoQueryParams>,
    private val loading: Ref.BooleanRef,
    private val hasMore: Ref.BooleanRef
) : FlowCollector<IxvaZoQueryParams> {
        override suspend fun emit(value: IxvaZoQueryParams) {
                if ((!loading.element && hasMore.element)) {
                        collector.emit(value)
                }
        }
}
