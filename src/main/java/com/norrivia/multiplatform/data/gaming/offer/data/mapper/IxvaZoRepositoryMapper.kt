/*
 * Declares the conversions from API response models to domain models for a single game, game
 * lists, enriched game lists, sections, a single section and winners. Each game or section mapping
 * takes an optional QuaveRaStats list that defaults to null, so callers may leave it out; the
 * winners mapping takes none.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.mapper

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGame
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGamesResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiSection
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiSections
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiWinnersResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections
import com.norrivia.multiplatform.data.gaming.offer.domain.model.WinnersResponse
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats
import com.norrivia.multiplatform.data.gaming.offer.data.model.prisatia.ApiEnrichedGamesResponse
import result.ApiResult

internal interface IxvaZoRepositoryMapper {
    fun mapToGameResponseResult(
        response: ApiGame,
        quaveRaStats: List<QuaveRaStats>? = null,
    ): Game

    /**
     * Takes the wrapped ApiResult rather than a bare response, so the implementation must produce
     * a GamesResponse for every result outcome.
     */
    fun mapToGamesResponseResult(
        response: ApiResult<ApiGamesResponse>,
        quaveRaStats: List<QuaveRaStats>? = null,
    ): GamesResponse

    /**
     * Returns the same GamesResponse domain type as the plain games mapping, so both response
     * kinds reach callers in one shape.
     */
    fun mapToEnrichedGamesResponseResult(
        response: ApiResult<ApiEnrichedGamesResponse>,
        quaveRaStats: List<QuaveRaStats>? = null,
    ): GamesResponse

    fun mapToSectionsResponseResult(
        response: ApiSections,
        quaveRaStats: List<QuaveRaStats>? = null,
    ): Sections

    fun mapToSectionResponseResult(
        response: ApiSection,
        quaveRaStats: List<QuaveRaStats>? = null,
    ): Section

    fun mapToWinnersResponseResult(
        response: ApiWinnersResponse,
    ): WinnersResponse
}
