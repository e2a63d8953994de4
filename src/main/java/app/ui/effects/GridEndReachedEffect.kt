package app.ui.effects

import androidx.compose.runtime.State
import app.ui.callbacks.GridEndReached
import kotlinx.coroutines.CoroutineScope

/** Asks for the next page of a grid (lobby or search results) once its end is shown. */
class GridEndReachedEffect(
    private val onPaginate: (Any?) -> Unit,
    private val reachedGridEnd: State<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (reachedGridEnd.value) onPaginate(GridEndReached)
    }
}
