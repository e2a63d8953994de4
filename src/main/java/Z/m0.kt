package Z

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.animateTo

/** The anchored draggable state's moves, as the toggle's coroutines call them. */
@OptIn(ExperimentalFoundationApi::class)
object m0 {
    /** Animates [state] to [targetValue], starting at [velocity]. */
    @JvmStatic
    suspend fun <T> f(state: D_2<T>, targetValue: T, velocity: Float) {
        state.a.animateTo(targetValue, velocity)
    }
}
