package app.belsator

import com.norrivia.casino.feature.gamedetails.model.quavera.BaccaratWinner

/**
 * Pairs a baccarat winner type with the label shown for it.
 */
internal data class BaccaratDetails(
    val winnerLabel: String,
    val winnerType: BaccaratWinner
)
