/*
 * Picks the trending-games endpoint path for the chosen data source, then passes it with the
 * locale, vertical, paging and preview arguments to getEnrichedGames and returns that result
 * unchanged.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.source.remote

import app.support.readApiError
import result.ApiResult
import result.Failure
import result.Success
import com.norrivia.multiplatform.data.gaming.offer.data.model.prisatia.ApiEnrichedGamesResponse

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiVertical
import com.norrivia.multiplatform.data.gaming.offer.data.model.GamesDataSourceType

internal suspend fun IxvaZoRemoteSourceImpl.fetchTrendingGames(
    dataSourceType: GamesDataSourceType,
    locale: String,
    vertical: ApiVertical,
    offset: Int,
    limit: Int,
    preview: Int?,
): ApiResult<ApiEnrichedGamesResponse> {
    // This when is an expression with no else branch, so it must cover every GamesDataSourceType;
    // a new source type will not compile until it gets a path here.
    val endpoint = when (dataSourceType) {
        GamesDataSourceType.SNOWFLAKE -> "/v1/data/trending-games"
        GamesDataSourceType.QWAK -> "/v1/private/data/trending-games"
    }
    return getEnrichedGames(locale, vertical, offset, limit, preview, dataSourceType, endpoint)
}
