/*
 * Cold flow that subscribes to the source on each collect and re-emits its values through
 * TestGamesMapCollector as GamesResponse successes, one result for each source value.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TestGamesMapFlow(
    private val source: Flow<Any?>
) : Flow<KmpResult<GamesResponse>> {
    override suspend fun collect(collector: FlowCollector<KmpResult<GamesResponse>>) {
        source.collect(TestGamesMapCollector(collector))
    }
}
