/*
 * Declares a Flow of QuaveRaStats lists and a suspending refresh call; implementations decide how
 * refreshing feeds that stream.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.domain

import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats
import kotlinx.coroutines.flow.Flow

interface QuaveRaRepository {
    val quaveRaStats: Flow<List<QuaveRaStats>>
    suspend fun refreshQuaveRaStats()
}
