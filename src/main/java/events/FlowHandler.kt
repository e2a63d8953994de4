package events

import bingodata.BingoData
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * A flow's error handler (the catch step of common.flow.CatchingFlow), whose work [kind] selects; [arity]
 * is the handler's argument count and [target] what it captured. Kind 5 is the bingo state's: the
 * error is logged and the lobby gets no games.
 */
class FlowHandler(
    val arity: Int,
    val kind: Int,
    val target: Any?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        when (kind) {
            5 -> {
                Timber.e(error)
                collector.emit(BingoData(null))
            }
            else -> throw error
        }
    }
}
