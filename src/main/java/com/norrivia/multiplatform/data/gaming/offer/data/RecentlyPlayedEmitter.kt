/*
 * Wraps one fixed RecentlyPlayed params value in a suspend function that takes a flow collector
 * and emits that value into it.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlinx.coroutines.flow.FlowCollector

internal class RecentlyPlayedEmitter(
    private val played: IxvaZoQueryParams.RecentlyPlayed,
) : suspend (FlowCollector<IxvaZoQueryParams.RecentlyPlayed>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<IxvaZoQueryParams.RecentlyPlayed>) {
        // Each call emits the same stored instance once.
        collector.emit(played)
    }
}
