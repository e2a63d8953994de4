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
    // Config is read once per call, so the cookie stays fixed for the whole stream.
    val configParams = getConfigParams()
    // Vertical is always HOME here; a null customVerticalId falls back to 8.
    val params = IxvaZoQueryParams.TrendingPopularGames(
        jurisdiction = jurisdiction,
        vertical = Vertical.HOME,
        offset = offset,
        pageSize = pageSize,
        customVerticalId = customVerticalId ?: 8,
        cookieSession = configParams.cookie,
        dataSourceType = dataSourceType,
    )
    val stream = popularGames.observeOffers(params)
    // Suspends until the offer stream completes; upstream exceptions propagate instead of becoming
    // Failure values.
    collector.emitAll(stream.toSuccessResults())
}
