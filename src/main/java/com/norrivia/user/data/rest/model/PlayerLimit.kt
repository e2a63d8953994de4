package com.norrivia.user.data.rest.model

/**
 * One responsible-gaming limit of the player, as the user server lists it: SESSION amounts are
 * hours, the other types money.
 */
data class PlayerLimit(
    val id: String?,
    val type: LimitType,
    val time: LimitTimeType,
    val amount: Double,
    val status: LimitStatusType,
)
