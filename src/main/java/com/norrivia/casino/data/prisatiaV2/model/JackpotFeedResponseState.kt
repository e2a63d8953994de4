package com.norrivia.casino.data.prisatiaV2.model

/**
 * The jackpot feeds as last accumulated: one entry per jackpot, null until the stream sent any.
 */
data class JackpotFeedResponseState(
    val feeds: List<ApiJackpotFeedsState>?,
)
