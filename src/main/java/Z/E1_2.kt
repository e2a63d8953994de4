package Z

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/** The pointer gesture detectors the pointer-input coroutines call by short names. */
object E1_2 {
    /** Waits for taps in [scope], handing each tap's position to [onTap]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun d(scope: PointerInputScope, onTap: Function1<*, *>) {
        scope.detectTapGestures(onTap = { (onTap as (Offset) -> Any?).invoke(it) })
    }
}
