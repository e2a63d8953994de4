/*
 * Turns a flow of GamesResponse into a flow of KmpResult by collecting source through
 * RecentlyPlayedGamesSuccessCollector. Each collect call starts a new collection of source, so
 * nothing is shared between collectors.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecentlyPlayedGamesSuccessFlow(
    private val source: Flow<GamesResponse>,
) : Flow<KmpResult<GamesResponse>> {

    override suspend fun collect(collector: FlowCollector<KmpResult<GamesResponse>>) {
        source.collect(RecentlyPlayedGamesSuccessCollector(collector))
    }
}
