/*
 * Pairs an AndarBaharWinner type with a card string as a value-compared record.
 */
package app.belsator

import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.AndarBaharWinnerType as AndarBaharWinner

internal data class AndarBaharDetails(
    val winnerType: AndarBaharWinner,
    val card: String
)
