package com.norrivia.multiplatform.data.gaming.offer.quavera.domain

import app.content.mapping.FlowSource

interface QuaveRaRepository {
    val quaveRaStats: FlowSource
    /**
     * Suspending, so it must be called from a coroutine or another suspend function.
     */
    suspend fun refreshQuaveRaStats()
}
