package app.belsator

import com.norrivia.casino.feature.gamedetails.model.quavera.DragonTigerWinner

/**
 * Pairs a Dragon Tiger winner type with its display label.
 */
internal data class DragonTigerDetails(
    val winnerLabel: String,
    val winnerType: DragonTigerWinner
)
