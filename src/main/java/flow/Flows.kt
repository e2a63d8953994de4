package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/** A stream of values. */
typealias DataStream<T> = Flow<T>

/** A stream shared between its collectors. */
typealias SharedEvents<T> = SharedFlow<T>

/** A shared stream values are emitted into. */
typealias MutableEvents<T> = MutableSharedFlow<T>

/** Shared flow builders with the defaults mask of the shrunk code. */
object Flows {
    /** A MutableSharedFlow; mask bit 2 gives the default overflow (suspend). */
    @JvmStatic
    fun <T> mutableShared(replay: Int, extraBufferCapacity: Int, overflow: BufferOverflow?, defaults: Int): MutableSharedFlow<T> =
        MutableSharedFlow(replay, extraBufferCapacity, if (defaults and 4 != 0 || overflow == null) BufferOverflow.SUSPEND else overflow)

    /** [flow] shared in [scope] as [started] says, replaying the last [replay] values. */
    @JvmStatic
    fun <T> shareIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, replay: Int): SharedFlow<T> =
        flow.shareIn(scope, started, replay)
}

/** The sharing start policies. */
object StartPolicies {
    @JvmField
    val DEFAULT: SharingStarted = SharingStarted.Eagerly
}

/** Shares while there are subscribers, stopping [stopTimeoutMillis] after the last one leaves. */
@Suppress("FunctionName")
fun WhileSubscribedPolicy(stopTimeoutMillis: Long, replayExpirationMillis: Long): SharingStarted =
    SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis)
