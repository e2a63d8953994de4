package com.norrivia.multiplatform.data.gaming.offer.data.source.remote

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiAudience
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiVertical
import com.norrivia.multiplatform.data.gaming.offer.data.model.GamesDataSourceType
import network.ApiResult

/**
 * Each call wraps its response in ApiResult. List and section calls may succeed with a null body.
 */
internal interface IxvaZoRemoteSource {
    /**
     * offset and limit page through results. search is optional and defaults to null.
     */
    suspend fun getGames(
        locale: String,
        search: String? = null,
        vertical: ApiVertical,
        offset: Int,
        limit: Int,
    ): ApiResult<SportsbookApiGamesResponse?>

    suspend fun getTestGames(
        locale: String,
        search: String? = null,
        vertical: ApiVertical,
        offset: Int,
        limit: Int,
    ): ApiResult<SportsbookApiGamesResponse?>

    /**
     * Takes the same extra preview and dataSourceType arguments as getPopularGames.
     */
    suspend fun getTrendingGames(
        locale: String,
        vertical: ApiVertical,
        offset: Int,
        limit: Int,
        preview: Int,
        dataSourceType: GamesDataSourceType,
    ): ApiResult<SportsbookApiGamesResponse?>

    suspend fun getRecentlyPlayedGames(
        locale: String,
        vertical: ApiVertical,
        offset: Int,
        limit: Int,
    ): ApiResult<SportsbookApiGamesResponse?>

    suspend fun getPopularGames(
        locale: String,
        vertical: ApiVertical,
        offset: Int,
        limit: Int,
        preview: Int,
        dataSourceType: GamesDataSourceType,
    ): ApiResult<SportsbookApiGamesResponse?>

    suspend fun getSections(
        locale: String,
        vertical: ApiVertical,
        audience: ApiAudience,
        preview: Int,
    ): ApiResult<SportsbookApiSectionResponse?>

    suspend fun getSectionsIncludingExperimental(
        locale: String,
        vertical: ApiVertical,
        audience: ApiAudience,
        preview: Int,
    ): ApiResult<SportsbookApiSectionResponse?>

    /**
     * Unlike getSections, this call takes no vertical.
     */
    suspend fun getSectionById(
        sectionId: String,
        locale: String,
        audience: ApiAudience,
        preview: Int,
    ): ApiResult<SportsbookApiGameSection?>

    suspend fun getGamesForSection(
        sectionId: String,
        locale: String,
        vertical: ApiVertical,
        offset: Int,
        limit: Int,
    ): ApiResult<SportsbookApiGamesResponse?>

    /**
     * Unlike the other calls, a success here never carries a null body.
     */
    suspend fun getGame(
        gameId: String,
        locale: String,
    ): ApiResult<SportsbookApiGameDetails>

    /**
     * Winners are paged but not filtered by vertical.
     */
    suspend fun getWinners(
        locale: String,
        offset: Int,
        limit: Int,
    ): ApiResult<SportsbookApiWinnersResponse?>
}
