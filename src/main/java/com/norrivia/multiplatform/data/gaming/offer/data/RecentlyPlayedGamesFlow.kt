/*
 * Builds recently-played query parameters for a given vertical and page and observes the
 * recently-played source. It runs transformRemoteRecentlyPlayedGames on each response and emits
 * the responses as success results.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach

internal suspend fun GamingRepositoryImpl.emitRecentlyPlayedGames(
    collector: FlowCollector<KmpResult<GamesResponse>>,
    selectionCustomDataId: String,
    vertical: Vertical,
    pageLimit: Int,
    pageSize: Int,
) {
    val configParams = getConfigParams()
    // selectionCustomDataId becomes locale and pageLimit becomes offset.
    val params = IxvaZoQueryParams.RecentlyPlayed(
        locale = selectionCustomDataId,
        vertical = vertical,
        offset = pageLimit,
        limit = pageSize,
        cookie = configParams,
    )
    val upstream = recentlyPlayedGames.observeOffers(params)
    // onEach runs the transform only for its side effect. The emitted value is still the original
    // response, whatever the transform returns.
    val mapped = upstream.onEach { transformRemoteRecentlyPlayedGames(it) }
    collector.emitAll(mapped.toSuccessResults())
}
