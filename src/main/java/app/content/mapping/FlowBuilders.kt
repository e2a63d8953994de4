package app.content.mapping

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest

/** The flow builders and operators that the repositories and view models call through one object. */
@OptIn(ExperimentalCoroutinesApi::class)
object FlowBuilders {

    /**
     * A shared flow. Mask bits 1, 2 and 4 leave the replay, the extra buffer and the overflow
     * policy at their defaults (0, 0, SUSPEND).
     */
    @JvmStatic
    fun <T> createSharedFlow(
        replay: Int,
        extraBufferCapacity: Int,
        onBufferOverflow: BufferOverflow?,
        mask: Int
    ): MutableSharedFlow<T> = MutableSharedFlow(
        if (mask and 1 != 0) 0 else replay,
        if (mask and 2 != 0) 0 else extraBufferCapacity,
        if (mask and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow
    )

    /** Drops values equal to the one before. */
    @JvmStatic
    fun <T> distinctUntilChanged(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** Maps the latest value, cancelling the mapping of the one before. */
    @JvmStatic
    fun <T, R> mapLatest(flow: Flow<T>, transform: suspend (T) -> R): Flow<R> = flow.mapLatest(transform)

    /** Emits whatever [transform] emits for each value. */
    @JvmStatic
    fun <T, R> transform(flow: Flow<T>, transform: suspend FlowCollector<R>.(T) -> Unit): Flow<R> =
        flow.transform(transform)

    /** As [transform], cancelling the transform still running on a value when the next one comes. */
    @JvmStatic
    fun <T, R> transformLatest(flow: Flow<T>, transform: suspend FlowCollector<R>.(T) -> Unit): Flow<R> =
        flow.transformLatest(transform)

    /** Combines the latest values of three flows. */
    @JvmStatic
    fun <T1, T2, T3, R> combine(
        flow: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        transform: suspend (T1, T2, T3) -> R
    ): Flow<R> = kotlinx.coroutines.flow.combine(flow, flow2, flow3, transform)

    /**
     * Waits for the first value of [flow] for the caller that holds [continuation]: returns the
     * value, or COROUTINE_SUSPENDED when the caller is resumed with it later.
     */
    @JvmStatic
    fun firstValue(flow: Flow<*>, continuation: Continuation<Any?>): Any? =
        (suspend { flow.first() }).startCoroutineUninterceptedOrReturn(continuation)
}
