/*
 * Passes each value it receives to the downstream collector as KmpResult.Success after casting it
 * to GamesResponse. A value of any other type, or null, makes the cast throw.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import kotlinx.coroutines.flow.FlowCollector

class TestGamesMapCollector<T>(
    private val collector: FlowCollector<KmpResult<GamesResponse>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = value as GamesResponse

        collector.emit(KmpResult.Success(response))
    }
}
