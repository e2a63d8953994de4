package com.norrivia.multiplatform.data.gaming.offer.data.model

import api.ApiResult
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats

/**
 * quaveRaStats defaults to null, keeping "not supplied" separate from an empty list.
 */
data class GamesResponseWrapper(val gamesResponse: ApiResult, val quaveRaStats: List<QuaveRaStats>? = null)
