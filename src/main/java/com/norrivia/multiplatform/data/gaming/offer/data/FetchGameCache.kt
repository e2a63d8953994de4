/*
 * Stores a successfully fetched game in the local games cache as a one-item list; failures change
 * nothing.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game

internal suspend fun GamingRepositoryImpl.cacheFetchedGame(result: KmpResult<Game>) {
    if (result is KmpResult.Success) {
        ixvaZoLocalSource.updateGamesCache(listOf(result.value))
    }
}
