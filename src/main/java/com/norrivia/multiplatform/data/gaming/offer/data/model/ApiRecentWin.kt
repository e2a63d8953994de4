/*
 * Decodes one recent win, where every field may be null.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiRecentWin(
    val id: String?,
    val maskedUsername: String?,
    @SerialName("winnings")
    val winAmount: Double?,
    @SerialName("totalBet")
    val stake: Double?,
    val game: ApiGame?,
)
