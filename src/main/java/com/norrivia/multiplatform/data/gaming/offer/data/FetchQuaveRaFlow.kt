/*
 * Emits the stats stream when the flag is set, otherwise a single empty list, so collectors handle
 * both cases the same way.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal fun GamingRepositoryImpl.fetchQuaveRa(isQuaveRa: Boolean) =
    flow {
        emitAll(
            if (isQuaveRa) {
                quaveRaRepository.quaveRaStats
            } else {
                flowOf(emptyList())
            },
        )
    }
