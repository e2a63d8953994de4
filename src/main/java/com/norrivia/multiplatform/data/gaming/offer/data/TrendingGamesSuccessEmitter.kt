/*
 * Wraps a games response in a success result and emits it, suspending while the collector handles
 * it.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<KmpResult<GamesResponse>>.emitTrendingGamesSuccess(
    response: GamesResponse
) = emit(KmpResult.Success(response))
