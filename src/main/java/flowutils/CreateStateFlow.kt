package flowutils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * Shares this flow in [scope] from now on, replaying the latest value to each new collector.
 */
fun <T> Flow<T>.createStateFlow(scope: CoroutineScope): SharedFlow<T> =
    shareIn(scope, SharingStarted.Eagerly, replay = 1)
