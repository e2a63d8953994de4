package jobs

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch

/**
 * Passes values on at most once per [periodMillis]: the first at once, then the latest one of each
 * period, so bursts of updates do not flood the collector.
 */
fun <T> Flow<T>.independentFlowJob(periodMillis: Long): Flow<T> = channelFlow {
    val latest = Channel<T>(Channel.CONFLATED)
    launch {
        for (value in latest) {
            send(value)
            delay(periodMillis)
        }
    }
    collect { latest.send(it) }
    latest.close()
}.conflate()
