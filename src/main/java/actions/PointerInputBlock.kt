package actions

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The pointer block of g_2's tile (kind 2): the tile takes the taps on it, so they do not reach what
 * lies under it.
 */
class PointerInputBlock(
    private val kind: Int,
    private val completion: Any?,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures { }
    }
}
