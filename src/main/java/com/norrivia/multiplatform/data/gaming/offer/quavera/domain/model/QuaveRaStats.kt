/*
 * A value snapshot of one table; nullable fields such as updatedAt, deletedAt and history may be
 * absent, while betBehind, isOpen and isFreeBet always hold values.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model

data class QuaveRaStats(
    val id: String,
    val name: String,
    val tableType: QuaveRaTableType,
    val updatedAt: Long?,
    val betLimit: Double?,
    val deletedAt: Long?,
    val availableSeatsCount: Int?,
    val betBehind: Boolean,
    val isOpen: Boolean,
    val playersCount: Int?,
    val results: List<String>?,
    val history: List<QuaveRaHistory>?,
    val isFreeBet: Boolean,
)
