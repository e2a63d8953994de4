package flows

import app.navigation4.BonusPagerViewState
import common.result.BingoProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The pager state of a screen's shared results (kind 11, the bingo legend, the only kind built): each successful
 * list becomes the pages, from the first; the empty result and a failure leave the screen's state as it is.
 */
class OperatorFlow(private val upstream: Flow<Any?>, private val kind: Int, val owner: Any?) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.collect { value ->
            val pages = (value as? BingoProvider<*>)?.getOrNull() as? List<*>
            if (pages != null) collector.emit(BonusPagerViewState(pages))
        }
}
