/*
 * Builds trending-popular query parameters for the home vertical from paging inputs and config. It
 * then forwards the popular-games source's flow into the collector as success results.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.GamesDataSourceType
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun GamingRepositoryImpl.emitPopularGames(
    collector: FlowCollector<KmpResult<GamesResponse>>,
    jurisdiction: String,
    offset: Int,
    pageSize: Int,
    customVerticalId: Int?,
    dataSourceType: GamesDataSourceType,
) {
    val configParams = getConfigParams()
    // Offset and pageSize pass straight through; preview takes customVerticalId, or 8 when it is
    // null (null gives 8, 12 gives 12).
    val params = IxvaZoQueryParams.TrendingPopularGames(
        locale = jurisdiction,
        vertical = Vertical.HOME,
        offset = offset,
        limit = pageSize,
        preview = customVerticalId ?: 8,
        cookie = configParams,
        dataSourceType = dataSourceType,
    )
    val stream = popularGames.observeOffers(params)
    // emitAll suspends until the upstream flow completes. Upstream errors propagate to the caller
    // instead of becoming Failure results.
    collector.emitAll(stream.toSuccessResults())
}
