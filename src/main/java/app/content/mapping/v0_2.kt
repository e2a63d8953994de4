package app.content.mapping

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn

/** The flow operators that the view models and repositories call by their short names. */
@OptIn(ExperimentalCoroutinesApi::class)
object v0_2 {

    /** Drops values equal to the one before. */
    @JvmStatic
    fun <T> n(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** Shares [flow] in [scope], started by [started], replaying the last [replay] values. */
    @JvmStatic
    fun <T> z(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, replay: Int): SharedFlow<T> =
        flow.shareIn(scope, started, replay)

    /** Collects [flow], cancelling the action still running on a value when the next one comes. */
    @JvmStatic
    suspend fun <T> i(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)

    /** Follows the flow made from the latest value only. */
    @JvmStatic
    fun <T, R> C(flow: Flow<T>, transform: suspend (T) -> Flow<R>): Flow<R> = flow.flatMapLatest(transform)

    /** Emits what [transform] emits for the latest value, cancelling its run on the value before. */
    @JvmStatic
    @JvmName("transformLatest")
    fun <T, R> C(flow: Flow<T>, transform: suspend (FlowCollector<R>, T) -> Unit): Flow<R> =
        flow.transformLatest { transform(this, it) }

    /** Maps the latest value, cancelling the mapping of the one before. */
    @JvmStatic
    fun <T, R> y(transform: suspend (T) -> R, flow: Flow<T>): Flow<R> = flow.mapLatest(transform)

    @JvmStatic
    fun <T, R> m(transform: suspend (T) -> R, flow: Flow<T>): Flow<R> = flow.map(transform)

    /**
     * Emits [flow] into [collector]; returns the failure of the upstream, or null when it completed.
     * A failure thrown by the collector itself is rethrown.
     */
    @JvmStatic
    suspend fun <T> h(flow: Flow<T>, collector: FlowCollector<T>): Throwable? {
        var downstreamFailure: Throwable? = null
        try {
            flow.collect {
                try {
                    collector.emit(it)
                } catch (e: Throwable) {
                    downstreamFailure = e
                    throw e
                }
            }
        } catch (e: Throwable) {
            if (e === downstreamFailure) throw e
            return e
        }
        return null
    }
}
