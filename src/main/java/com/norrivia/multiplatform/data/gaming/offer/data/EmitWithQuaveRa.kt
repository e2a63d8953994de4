package com.norrivia.multiplatform.data.gaming.offer.data

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import com.norrivia.multiplatform.data.gaming.offer.data.model.EnrichedGamesResponseWrapper
import com.norrivia.multiplatform.data.gaming.offer.data.model.prisatia.ApiEnrichedGamesResponse
import result.ApiResult

// Emits every live casino value from the repository paired with [gamesResponse].
internal inline suspend fun FlowCollector<EnrichedGamesResponseWrapper>.emitWithQuaveRa(
    gamesResponse: ApiResult<ApiEnrichedGamesResponse>,
    repository: GamingRepositoryImpl,
    quaveRa: Boolean,
) = emitAll(
    WrappingFlow(repository.fetchQuaveRa(quaveRa), gamesResponse)
)
