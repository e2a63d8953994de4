/*
 * Starts the trending offers stream for the HOME vertical and passes everything its
 * mapTrendingGames flow emits into the current collector.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.GamesDataSourceType
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.trendingGamesFlatMap(
    repository: GamingRepositoryImpl,
    it: Any?,
    localeValue: String,
    offsetValue: Int,
    limitValue: Int,
    pageSizeValue: Int?,
    cfBypass: GamesDataSourceType
) {
    // The query uses the given locale, offset and limit, and a preview of 8 when pageSizeValue is
    // null. It also sets the repository's config params as cookie and cfBypass as the data source
    // type.
    val flow: Flow<Any?> = repository.trendingGames.observeOffers(
        queryParams = IxvaZoQueryParams.TrendingPopularGames(
            locale = localeValue,
            vertical = Vertical.HOME,
            offset = offsetValue,
            limit = limitValue,
            preview = pageSizeValue ?: 8,
            cookie = repository.getConfigParams(),
            dataSourceType = cfBypass
        )
    )
    // emitAll suspends until the mapped flow completes.
    emitAll(flow.mapTrendingGames())
}
