/*
 * Springs a stored IntOffset Animatable toward the offset currently held in a state, with
 * stiffness 400.
 */
package app.ui.handlers

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope

class OffsetResetCoroutine(
    private val state: Animatable<IntOffset, AnimationVector2D>,
    private val offset: MutableState<Any?>
) {
    suspend fun reset(scope: CoroutineScope) {
        // The target is read when reset starts, so a later state change needs another call.
        state.animateTo(offset.value as IntOffset, spring(stiffness = 400.0f))
    }
}
