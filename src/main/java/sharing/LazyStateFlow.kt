package sharing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * Shares this flow in scope from its first collector on, keeping the latest value for later ones.
 */
fun <T> Flow<T>.createLazyStateFlow(scope: CoroutineScope): SharedFlow<T> =
    shareIn(scope, SharingStarted.Lazily, replay = 1)
