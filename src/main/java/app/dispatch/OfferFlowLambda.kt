package app.dispatch

import app.bingo.state.BingoRepositoryImpl
import app.casino.config.CasinoApiConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx3.await

/**
 * A flow transform step whose work [kind] selects, on [owner]. Kind 7 is the bingo repository's
 * state step: for each casino config it fetches the bingo state from the config's address and
 * passes it on as the repository's mapper maps it. [target] is what the step captured (none).
 */
class OfferFlowLambda(
    val target: Any?,
    val owner: Any,
    val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            7 -> {
                val repository = owner as BingoRepositoryImpl
                val state = repository.bingoRestManager.fetchState(value as CasinoApiConfig).await()
                collector.emit(repository.bingoRepositoryMapper.map(state))
            }
            else -> throw IllegalArgumentException("OfferFlowLambda kind $kind")
        }
    }
}
