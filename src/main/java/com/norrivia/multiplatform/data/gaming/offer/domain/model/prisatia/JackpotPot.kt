/*
 * Holds one jackpot pot's id, label and type, each of which may be null.
 */
package com.norrivia.multiplatform.data.gaming.offer.domain.model.prisatia

data class JackpotPot(
    val id: String?,
    val label: String?,
    val type: String?,
)
