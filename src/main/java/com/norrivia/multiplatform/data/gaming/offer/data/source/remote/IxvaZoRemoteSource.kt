/*
 * Declares the suspending remote calls that fetch game lists, sections, single games and winners
 * for a locale. List calls page with offset and limit, and several also take a vertical, an
 * audience or an optional preview.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.source.remote

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiAudience
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiVertical
import com.norrivia.multiplatform.data.gaming.offer.data.model.GamesDataSourceType
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGame
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGamesResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiSection
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiSections
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiWinnersResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.prisatia.ApiEnrichedGamesResponse
import result.ApiResult

/**
 * Each call wraps its response in ApiResult.
 */
internal interface IxvaZoRemoteSource {
    /**
     * search defaults to null, so callers may leave it out.
     */
    suspend fun getGames(
        locale: String,
        search: String? = null,
        vertical: ApiVertical,
        offset: Int,
        limit: Int,
    ): ApiResult<ApiGamesResponse>

    /**
     * Takes the same parameters and returns the same response type as getGames.
     */
    suspend fun getTestGames(
        locale: String,
        search: String? = null,
        vertical: ApiVertical,
        offset: Int,
        limit: Int,
    ): ApiResult<ApiGamesResponse>

    /**
     * Unlike the plain game lists, this returns the enriched response and also takes preview and
     * dataSourceType.
     */
    suspend fun getTrendingGames(
        locale: String,
        vertical: ApiVertical,
        offset: Int,
        limit: Int,
        preview: Int?,
        dataSourceType: GamesDataSourceType,
    ): ApiResult<ApiEnrichedGamesResponse>

    /**
     * Takes neither a search term nor a preview.
     */
    suspend fun getRecentlyPlayedGames(
        locale: String,
        vertical: ApiVertical,
        offset: Int,
        limit: Int,
    ): ApiResult<ApiGamesResponse>

    /**
     * Same parameters and enriched response type as getTrendingGames.
     */
    suspend fun getPopularGames(
        locale: String,
        vertical: ApiVertical,
        offset: Int,
        limit: Int,
        preview: Int?,
        dataSourceType: GamesDataSourceType,
    ): ApiResult<ApiEnrichedGamesResponse>

    suspend fun getSections(
        locale: String,
        vertical: ApiVertical,
        audience: ApiAudience,
        preview: Int?,
    ): ApiResult<ApiSections>

    /**
     * Same parameters and result type as getSections, kept as a separate call.
     */
    suspend fun getSectionsIncludingExperimental(
        locale: String,
        vertical: ApiVertical,
        audience: ApiAudience,
        preview: Int?,
    ): ApiResult<ApiSections>

    /**
     * Looks up one section by id and takes no vertical, unlike getSections.
     */
    suspend fun getSectionById(
        sectionId: String,
        locale: String,
        audience: ApiAudience,
        preview: Int?,
    ): ApiResult<ApiSection>

    /**
     * Pages through the games of one section, selected by sectionId and vertical.
     */
    suspend fun getGamesForSection(
        sectionId: String,
        locale: String,
        vertical: ApiVertical,
        offset: Int,
        limit: Int,
    ): ApiResult<ApiGamesResponse>

    /**
     * Fetches one game by id with no paging.
     */
    suspend fun getGame(
        gameId: String,
        locale: String,
    ): ApiResult<ApiGame>

    /**
     * Winners are paged by offset and limit and take no vertical.
     */
    suspend fun getWinners(
        locale: String,
        offset: Int,
        limit: Int,
    ): ApiResult<ApiWinnersResponse>
}
