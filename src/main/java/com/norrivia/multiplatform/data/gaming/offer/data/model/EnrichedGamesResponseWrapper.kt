package com.norrivia.multiplatform.data.gaming.offer.data.model

import com.norrivia.multiplatform.data.gaming.offer.data.model.prisatia.ApiEnrichedGamesResponse
import result.ApiResult
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats

/**
 * quaveRaStats defaults to null, so "not supplied" stays distinct from an empty list.
 */
internal data class EnrichedGamesResponseWrapper(
    val gamesResponse: ApiResult<ApiEnrichedGamesResponse>,
    val quaveRaStats: List<QuaveRaStats>? = null,
)
