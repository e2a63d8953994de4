package com.norrivia.multiplatform.data.gaming.offer.data.source.remote

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiVertical
import com.norrivia.multiplatform.data.gaming.offer.data.model.GamesDataSourceType
import network.ApiResult

internal suspend fun IxvaZoRemoteSourceImpl.fetchTrendingGames(
    dataSourceType: GamesDataSourceType,
    locale: String,
    vertical: ApiVertical,
    offset: Int,
    limit: Int,
    preview: Int,
): ApiResult<ApiGameListResponse> {
    // The when has no else branch, so adding a GamesDataSourceType value will not compile until it
    // is given an endpoint path here.
    val endpoint = when (dataSourceType) {
        GamesDataSourceType.SNOWFLAKE -> "/v1/data/trending-games"
        GamesDataSourceType.QWAK -> "/v1/private/data/trending-games"
    }
    // Paging and preview values pass through unchanged; only the path depends on the source type.
    return getEnrichedGames(locale, vertical, offset, limit, preview, dataSourceType, endpoint)
}
