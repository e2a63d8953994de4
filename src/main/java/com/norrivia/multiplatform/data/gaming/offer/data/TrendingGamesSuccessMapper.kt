/*
 * Forwards each games response from the receiving flow into another collector, wrapped as a
 * success result.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun Flow<GamesResponse>.mapTrendingGamesToSuccess(collector: FlowCollector<KmpResult<GamesResponse>>) {
    // Returns only once the source flow completes.
    collect { collector.emitTrendingGamesSuccess(it) }
}
