package app.dispatch

import app.content.mapping.ResponseMappingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps [upstream] through the collector its [kind] selects: splash user, login state, recent
 * tickets, home sections, jackpot-hub config, session token and the jackpot feeds' integration URL and
 * country (kind 27, from the casino config) go through [MappingCollector];
 * any other kind turns the uncached client flow into the SSE client holder for [target].
 */
class FlowBuffer(
    val upstream: Flow<Any?>,
    val kind: Int,
    val target: Any? = null,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            2 -> upstream.collect(MappingCollector(collector, 2))
            8 -> upstream.collect(MappingCollector(collector, 8))
            9 -> upstream.collect(MappingCollector(collector, 9))
            13 -> upstream.collect(MappingCollector(collector, 13))
            16 -> upstream.collect(MappingCollector(collector, 15))
            19 -> upstream.collect(MappingCollector(collector, 18))
            27 -> upstream.collect(MappingCollector(collector, 26))
            else -> upstream.collect(ResponseMappingCollector(collector, target, 2))
        }
    }
}
