/*
 * Wraps one fixed RecentWinners params value in a suspend function that takes a flow collector and
 * emits that value into it.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlinx.coroutines.flow.FlowCollector

internal class RecentWinnersEmitter(
    private val winners: IxvaZoQueryParams.RecentWinners,
) : suspend (FlowCollector<IxvaZoQueryParams.RecentWinners>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<IxvaZoQueryParams.RecentWinners>) {
        // Each call emits the same stored instance once.
        collector.emit(winners)
    }
}
