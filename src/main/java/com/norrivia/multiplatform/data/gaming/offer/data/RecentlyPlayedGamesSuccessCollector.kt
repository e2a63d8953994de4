/*
 * Wraps each GamesResponse it receives in KmpResult.Success and forwards it to the downstream
 * collector, one emission for each received value, in order.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import kotlinx.coroutines.flow.FlowCollector

internal class RecentlyPlayedGamesSuccessCollector(
    private val downstream: FlowCollector<KmpResult<GamesResponse>>,
) : FlowCollector<GamesResponse> {

    override suspend fun emit(value: GamesResponse) {
        downstream.emit(KmpResult.Success(value))
    }
}
