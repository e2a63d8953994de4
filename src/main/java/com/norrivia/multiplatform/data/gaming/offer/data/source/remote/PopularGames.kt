/*
 * Builds the popular-games request for the remote source by picking a path from the data source
 * type and handing everything to getEnrichedGames, which produces the enriched result. Only the
 * path is decided here; locale, vertical, paging and the type itself pass through unchanged.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.source.remote

import app.support.readApiError
import result.ApiResult
import result.Failure
import result.Success
import com.norrivia.multiplatform.data.gaming.offer.data.model.prisatia.ApiEnrichedGamesResponse

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiVertical
import com.norrivia.multiplatform.data.gaming.offer.data.model.GamesDataSourceType

internal suspend fun IxvaZoRemoteSourceImpl.getPopularGames(
    type: GamesDataSourceType,
    locale: String,
    vertical: ApiVertical,
    offset: Int,
    limit: Int,
    page: Int?,
): ApiResult<ApiEnrichedGamesResponse> {
    // The data source decides between the public and the private endpoint.
    val url = when (type) {
        GamesDataSourceType.SNOWFLAKE -> "/v1/data/popular-games"
        GamesDataSourceType.QWAK -> "/v1/private/data/popular-games"
    }
    // The nullable page argument is forwarded as preview, so a null page reaches getEnrichedGames
    // as a null preview.
    return getEnrichedGames(
        locale = locale,
        vertical = vertical,
        offset = offset,
        limit = limit,
        preview = page,
        dataSourceType = type,
        path = url,
    )
}
