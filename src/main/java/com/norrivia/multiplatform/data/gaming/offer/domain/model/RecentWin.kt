/*
 * Records one win: masked username, win amount, stake and the game.
 */
package com.norrivia.multiplatform.data.gaming.offer.domain.model

data class RecentWin(
    val id: String,
    val maskedUsername: String,
    val winAmount: Double,
    val stake: Double,
    val game: Game,
)
