/*
 * Lifts each GamesResponse in a flow into KmpResult.Success.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Explicit type arguments make the element type KmpResult, not Success, so it fits KmpResult
 * collectors.
 */
internal fun Flow<GamesResponse>.toSuccessResults(): Flow<KmpResult<GamesResponse>> =
    map<GamesResponse, KmpResult<GamesResponse>> { KmpResult.Success(it) }
