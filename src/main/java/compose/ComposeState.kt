package compose

import androidx.compose.runtime.snapshotFlow as composeSnapshotFlow
import kotlinx.coroutines.flow.Flow

/** Compose's snapshot-state helpers as the shrunk code reaches them. */
object ComposeState {

    /** The values [block] reads from snapshot state, a new one each time a read state changes. */
    fun <T> snapshotFlow(block: () -> T): Flow<T> = composeSnapshotFlow(block)
}
