/*
 * Builds the live jackpot feed stream for one feed id and a list of section ids. The data source's
 * feed cache and feed state are combined and passed, with the feed id, to a feed lambda. The
 * resulting events are folded into an accumulator created for this call, and the folded states go
 * through a further handling step. Each final state is then paired with the section ids to form a
 * JackpotFeedResponse.
 */
package app.beltaria

import app.common.flow.FlowLambda
import app.operators.MappedFlow
import app.feed.FeedLambda
import app.common.flow.CombinedFlow
import app.flow.source.ListFlow
import app.jackpot.JackpotFeedsDataSource as PrisatiaFeedsDataSource
import app.jackpot.PairFactory
import prisatia.PrisatiaRepository
import app.dramero.JackpotItemMapper
import app.sse.SseLambda
import com.norrivia.casino.data.prisatiaV2.model.JackpotFeedAccumulator
import com.norrivia.casino.data.prisatiaV2.model.JackpotFeedResponse
import kotlinx.coroutines.flow.Flow
import app.content.mapping.A_2
import app.content.mapping.J_2
import app.content.mapping.v0_2

class PrisatiaRepositoryImpl(
    val prisatiaRepositoryMapper: JackpotItemMapper,
    val sseManager: PrisatiaFeedsDataSource,
) : PrisatiaRepository {

    override fun observePrisatia(feedId: String, sectionIds: List<String>): Flow<JackpotFeedResponse> {
        val sectionIdsFlow = ListFlow(2, sectionIds)
        val connectionFlow = J_2(sseManager.feedCache)
        val feedFlow = v0_2.C(
            CombinedFlow(connectionFlow, sseManager.feedsState, PairFactory, 3),
            FeedLambda(2, null, feedId, sseManager),
        )
        val jackpotEvents = MappedFlow(feedFlow, 28)
        // Each observePrisatia call gets its own fresh JackpotFeedAccumulator, so separate
        // observers never share accumulated feed state.
        val accumulated = CombinedFlow(JackpotFeedAccumulator(), jackpotEvents, SseLambda(sseManager, null, 5))
        val feedStates = MappedFlow(accumulated, 29)
        val handledStates = v0_2.n(A_2(feedStates, FlowLambda(3, 6, null), 0))
        // feedResponseConstructor takes the section-id list and a feed state, so every emitted
        // response carries the same sectionIds that were passed to this call.
        return v0_2.n(CombinedFlow(sectionIdsFlow, handledStates, feedResponseConstructor, 3))
    }
}
