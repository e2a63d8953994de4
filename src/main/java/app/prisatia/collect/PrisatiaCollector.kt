package app.prisatia.collect

import kotlinx.coroutines.flow.FlowCollector
import prisatia.PrisatiaContent
import prisatia.PrisatiaUiState

/**
 * The collector FlowOperator kind 14 collects its upstream into: mode 1 puts each prisatia state the upstream
 * emits into [content] and hands the updated content on to [collector].
 */
internal class PrisatiaCollector(
    private val collector: FlowCollector<Any?>,
    private val content: PrisatiaContent,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            1 -> collector.emit(content.copy(prisatiaUiState = value as PrisatiaUiState))
            else -> throw IllegalArgumentException("PrisatiaCollector mode $mode")
        }
    }
}
