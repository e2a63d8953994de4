/*
 * Pairs a winnerLabel string with a BaccaratWinner type as a value-compared record.
 */
package app.belsator

import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.BaccaratWinnerType as BaccaratWinner

internal data class BaccaratDetails(
    val winnerLabel: String,
    val winnerType: BaccaratWinner
)
