package app.operators

import app.featureflags3.UserDataConfig
import app.jackpot.JackpotEventEmpty
import com.norrivia.casino.data.prisatiaV2.model.JackpotFeedAccumulator
import eventstream.ServerSentEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] with each value mapped by [kind]: 6 reads whether a user data config uses the Betler
 * API (the flag the active promotions screen loads and combines by); 28 keeps the jackpot feed's
 * events that carry data (an empty event, a failed stream's, and blank data are dropped); 29 gives a
 * jackpot feed accumulator's state.
 */
class MappedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            6 -> upstream.collect { collector.emit((it as UserDataConfig).isBetlerApi) }
            28 -> upstream.collect {
                if (it !is JackpotEventEmpty && (it as ServerSentEvent).data.isNotBlank()) collector.emit(it)
            }
            29 -> upstream.collect { collector.emit((it as JackpotFeedAccumulator).toState()) }
            else -> error("MappedFlow kind $kind has no mapping")
        }
    }
}
