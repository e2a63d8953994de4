/*
 * Pairs a winnerLabel string with a DragonTigerWinner type as a value-compared record.
 */
package app.belsator

import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.DragonTigerWinnerType as DragonTigerWinner

internal data class DragonTigerDetails(
    val winnerLabel: String,
    val winnerType: DragonTigerWinner
)
