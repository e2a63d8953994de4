/*
 * Seeds a flow with the test-game parameters by emitting them to the collector it is invoked with;
 * it has the shape of a flow builder block.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlinx.coroutines.flow.FlowCollector

internal class TestGamesParamsEmitter(
    private val params: IxvaZoQueryParams.TestGames,
) : suspend (FlowCollector<IxvaZoQueryParams.TestGames>) -> Unit {
    /**
     * No further values follow, so the resulting flow completes after a single emission.
     */
    override suspend fun invoke(collector: FlowCollector<IxvaZoQueryParams.TestGames>) {
        // Emit the params once
        collector.emit(params)
    }
}
