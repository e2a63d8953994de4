package stateflow

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import timber.log.Timber

/**
 * Shares this flow on a background scope as [started] says, replaying the latest value to each new
 * collector (as ModuleSetupLambda case 19 builds its state flow); upstream failures are logged.
 */
fun <T> Flow<T>.createStateFlow(started: SharingStarted): SharedFlow<T> =
    shareIn(CoroutineScope(Dispatchers.Default + CoroutineExceptionHandler { _, e -> Timber.e(e) }), started, 1)
