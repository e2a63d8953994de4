/*
 * Emits the given throwable as one KmpResult.Failure item into a flow of GamesResponse results,
 * unchanged.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<KmpResult<GamesResponse>>.emitTestGamesFailure(cause: Throwable) {
    emit(KmpResult.Failure(cause))
}
