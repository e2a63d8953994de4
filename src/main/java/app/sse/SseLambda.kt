package app.sse

import app.jackpot.JackpotFeedsDataSource
import app.jackpot.JackpotFeedsStateListType
import com.norrivia.casino.data.prisatiaV2.model.ApiJackpotFeedsState
import com.norrivia.casino.data.prisatiaV2.model.JackpotFeedAccumulator
import eventstream.ServerSentEvent

/**
 * The running fold step of the jackpot feed repository (kind 5; [continuation] is unused): a jackpot
 * feed event's data, the feeds' states as a JSON list, read with [dataSource]'s Gson and merged into
 * the accumulator.
 */
class SseLambda(
    private val dataSource: JackpotFeedsDataSource,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(accumulator: Any?, event: Any?): Any? {
        if (kind != 5) throw IllegalArgumentException("SseLambda kind $kind")
        val feeds: List<ApiJackpotFeedsState> =
            dataSource.gson.fromJson((event as ServerSentEvent).data, JackpotFeedsStateListType().type)
        return (accumulator as JackpotFeedAccumulator).accumulate(feeds)
    }
}
