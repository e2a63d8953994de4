package com.norrivia.casino.data.prisatiaV2.model

/**
 * The section ids a caller observes, paired with the latest jackpot feeds state.
 */
data class JackpotFeedResponse(
    val sectionIds: List<String>,
    val feedsState: JackpotFeedResponseState,
)
