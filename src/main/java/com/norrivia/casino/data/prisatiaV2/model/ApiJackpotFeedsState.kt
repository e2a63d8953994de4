package com.norrivia.casino.data.prisatiaV2.model

/**
 * The live pot states of one jackpot, as one entry of a jackpot feeds stream event.
 */
data class ApiJackpotFeedsState(
    val jackpotId: String?,
    val feeds: List<ApiPotState>?,
)
