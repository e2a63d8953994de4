package app.belsator

import com.norrivia.casino.feature.gamedetails.model.quavera.AndarBaharWinner

/**
 * Pairs an Andar Bahar winner side with its card text.
 */
internal data class AndarBaharDetails(
    val winnerType: AndarBaharWinner,
    val card: String
)
