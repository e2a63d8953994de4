package com.norrivia.multiplatform.data.gaming.offer.data.model

import result.ApiResult
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats

/**
 * quaveRaStats defaults to null, keeping "not supplied" separate from an empty list.
 */
internal data class GamesResponseWrapper(val gamesResponse: ApiResult<ApiGamesResponse>, val quaveRaStats: List<QuaveRaStats>? = null)
