package app.common.flow

import com.norrivia.casino.data.prisatiaV2.model.JackpotFeedResponseState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * A flow's catch step ([arity] and [continuation] are the compiled lambda's and unused): kind 6, the
 * jackpot feed repository's, logs the failure and emits the state of no feeds, so the jackpots show
 * without live pots.
 */
class FlowLambda(
    private val arity: Int,
    private val kind: Int,
    private val continuation: Any?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        if (kind != 6) throw IllegalArgumentException("FlowLambda kind $kind")
        Timber.e("jackpot feed error: $error")
        collector.emit(JackpotFeedResponseState(null))
    }
}
