/*
 * Emits a caught Throwable as a KmpResult.Failure on the given collector. Its collector-and-cause
 * signature is the same shape that a flow catch handler receives.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import kotlinx.coroutines.flow.FlowCollector

internal class RecentlyPlayedGamesErrorEmitter : suspend (FlowCollector<KmpResult<GamesResponse>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<KmpResult<GamesResponse>>, cause: Throwable) {
        collector.emit(KmpResult.Failure(cause))
    }
}
