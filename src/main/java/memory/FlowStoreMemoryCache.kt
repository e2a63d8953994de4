package memory

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * A flow store's in-memory sharing: the fetched flow is shared while collected and keeps its last
 * [size] values for new collectors.
 */
@OptIn(DelicateCoroutinesApi::class)
class FlowStoreMemoryCache<T>(private val size: Int) : (Flow<T>) -> SharedFlow<T> {

    override fun invoke(flow: Flow<T>): SharedFlow<T> =
        flow.shareIn(GlobalScope, SharingStarted.WhileSubscribed(5_000), replay = size)
}
