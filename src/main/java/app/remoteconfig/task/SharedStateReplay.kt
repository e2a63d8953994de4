package app.remoteconfig.task

import kotlinx.coroutines.flow.SharedFlow

/** The shared config state as RemoteConfigCollector reads it: the shared flow whose replay it checks. */
internal val <T> SharedFlow<T>.upstream: SharedFlow<T>
    get() = this

/** The values the shared flow replays to a new collector (none until the first load has emitted). */
internal fun <T> SharedFlow<T>.replayValues(): List<T> = replayCache
