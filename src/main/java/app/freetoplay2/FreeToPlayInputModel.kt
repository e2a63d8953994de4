/*
 * Wraps one FreeToPlayArgsData as the free-to-play input model.
 */
package app.freetoplay2

import com.norrivia.casino.feature.freetoplay.model.FreeToPlayArgsData

data class FreeToPlayInputModel(
    val argsData: FreeToPlayArgsData
)
