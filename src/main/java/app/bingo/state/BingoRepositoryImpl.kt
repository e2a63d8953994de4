/*
 * Gives bingo data from the config content flow as reactive streams. stateFlow is built once per
 * instance from the de-duplicated content flow. Each call to createStateHolder wraps it again in a
 * buffer of 16, an OfferFlowLambda bound to this repository, a HandledFlow and a FlowOperator.
 * getGameTypes turns that holder into an Observable of the rooms' distinct game types.
 */
package app.bingo.state

import com.bumptech.glide.c_2
import app.casino.config.ConfigProvider
import app.dispatch.FlowBuffer
import app.dispatch.OfferFlowLambda
import app.bingo.BingoRepository
import events.FlowHandler
import app.content.mapping.FlowBuilders
import flows.HandledFlow
import app.di.FlowOperator
import kotlinx.coroutines.rx3.d_2
import mapping.BingoRepositoryMapper
import app.network.BingoApiHolder
import remote.EventBusManager
import app.content.RemoteConfigFlows
import bingodata.BingoData
import com.norrivia.casino.domain.bingo.model.BingoType
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asObservable

/**
 * bingoRestManager stays public because BingoStateLoader reads it to run its load.
 */
class BingoRepositoryImpl(
    val bingoRestManager: EventBusManager,
    val sseManager: BingoApiHolder,
    val bingoRepositoryMapper: BingoRepositoryMapper,
    configProvider: ConfigProvider,
) : BingoRepository {
    /**
     * Consecutive equal content values are dropped before c_2.b0 receives them, so identical
     * emissions do not reach the state.
     */
    val stateFlow = c_2.b0(
        FlowBuilders.distinctUntilChanged(
            d_2.a(d_2.b((configProvider as RemoteConfigFlows).contentFlow))
        ),
        0L,
        3,
    )

    /**
     * Creates a state holder over the repository's state flow.
     */
    fun createStateHolder(): FlowOperator {
        // Each call builds a new chain over the shared stateFlow, and no holder is cached.
        val bingoStateFlow = FlowBuilders.transform(
            FlowBuffer(stateFlow, 16),
            OfferFlowLambda(null, this, 7),
        )
        val handledFlow = HandledFlow(bingoStateFlow, FlowHandler(3, 5, null), 0)

        return FlowOperator(handledFlow, 8, this)
    }

    /** The rooms' game types, each once, in the order the rooms list them. */
    @Suppress("UNCHECKED_CAST")
    override fun getGameTypes(): Observable<List<BingoType>> =
        (createStateHolder() as Flow<BingoData>)
            .map { data -> data.games.orEmpty().mapNotNull { it.type }.distinct() }
            .asObservable()
}
