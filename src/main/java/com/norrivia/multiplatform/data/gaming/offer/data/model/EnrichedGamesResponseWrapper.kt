package com.norrivia.multiplatform.data.gaming.offer.data.model

import api.ApiResult
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats

/**
 * quaveRaStats defaults to null, so "not supplied" stays distinct from an empty list.
 */
data class EnrichedGamesResponseWrapper(
    val gamesResponse: ApiResult,
    val quaveRaStats: List<QuaveRaStats>? = null,
)
