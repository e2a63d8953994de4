/*
 * Pairs the free-to-play game arguments with the game details configuration, so both travel as one
 * input value.
 */
package freetoplay2

import casino.GameDetailsParams
import com.norrivia.casino.feature.deprecatedfreetoplay.model.FreeToPlayGameArgsData

data class FreeToPlayGameInputData(
    val argsData: FreeToPlayGameArgsData,
    val config: GameDetailsParams
)
