package com.norrivia.casino.data.prisatiaV2.model

/**
 * The running state of one jackpot feeds subscription: the latest pot states of every jackpot seen
 * so far. Each stream event replaces the entries of the jackpots it names and keeps the others.
 */
data class JackpotFeedAccumulator(
    val feeds: Map<String, ApiJackpotFeedsState> = emptyMap(),
) {

    fun accumulate(events: List<ApiJackpotFeedsState>): JackpotFeedAccumulator {
        val merged = LinkedHashMap(feeds)
        for (event in events) {
            val jackpotId = event.jackpotId ?: continue
            merged[jackpotId] = event
        }
        return JackpotFeedAccumulator(merged)
    }

    fun toState(): JackpotFeedResponseState = JackpotFeedResponseState(feeds.values.toList())
}
