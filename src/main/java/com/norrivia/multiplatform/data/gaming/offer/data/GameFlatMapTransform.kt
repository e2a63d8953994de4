/*
 * Resolves a game as one step of a flatMap. A non-null game is wrapped as a single
 * KmpResult.Success, and a null one falls back to impl.fetchGame for the stored gameId and
 * languageCode.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class GameFlatMapTransform(
    private val impl: GamingRepositoryImpl,
    private val gameId: String,
    private val languageCode: String,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        game: Game?,
    ) {
        val source =
            if (game == null) {
                impl.fetchGame(gameId, languageCode)
            } else {
                kotlinx.coroutines.flow.flow {
                    emit(KmpResult.Success(game))
                }
            }
        // emitAll collects the chosen flow into the collector, so this call suspends until that
        // source completes.
        collector.emitAll(source)
    }
}
