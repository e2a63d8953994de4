package app.operators

import app.featureflags3.UserDataConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] with each value mapped by [kind]: 6 reads whether a user data config uses the Betler
 * API (the flag the active promotions screen loads and combines by).
 */
class MappedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            6 -> upstream.collect { collector.emit((it as UserDataConfig).isBetlerApi) }
            else -> error("MappedFlow kind $kind has no mapping")
        }
    }
}
